/*
 * Gives the brightness settings of the adjustment dialog for the current DvrConfig device variant:
 * where the value is applied and where it is remembered.
 */
package cn.mellator.zt360.ui.dialog.adjustment;

import cn.mellator.zt360.dvr.DvrConfig;

public final class BrightnessNode implements IAdjustmentNode {
   public boolean useCameraParam() {
      return DvrConfig.isTs10s() || DvrConfig.isTs10();
   }

   public boolean useNodeToPersis() {
      return DvrConfig.isTs10s() || DvrConfig.isTs10();
   }

   public String writeNode() {
      if (DvrConfig.isT5()) {
         return "/sys/devices/tp9930/brightness";
      } else if (DvrConfig.isTs18()) {
         return "/sys/class/car_reverse/brightness";
      } else {
         // When isTs10 or isTs10s holds, the result is a system property key rather than a file
         // path; with no matching variant it is null.
         return !DvrConfig.isTs10() && !DvrConfig.isTs10s()
            ? (!DvrConfig.isTQ919() ? null : "/sys/class/tp28xx/brightness")
            : "persist.tw360.brightness";
      }
   }

   public String seekNode() {
      return "/sdcard/.zt_brightness";
   }
}
