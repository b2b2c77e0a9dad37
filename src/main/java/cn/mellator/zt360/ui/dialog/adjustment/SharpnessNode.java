/*
 * Sharpness settings: no camera parameters and no property persistence; only isT5 devices get a
 * writable node, and all others get null.
 */
package cn.mellator.zt360.ui.dialog.adjustment;

import cn.mellator.zt360.dvr.DvrConfig;

public final class SharpnessNode implements IAdjustmentNode {
   public boolean useCameraParam() {
      return false;
   }

   public boolean useNodeToPersis() {
      return false;
   }

   public String writeNode() {
      return !DvrConfig.isT5() ? null : "/sys/devices/tp9930/sharpness";
   }

   public String seekNode() {
      return "/sdcard/avm/.zt_sharpness";
   }
}
