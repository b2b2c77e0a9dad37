/*
 * Per-setting contract: how a value is applied, persisted and remembered.
 */
package cn.mellator.zt360.ui.dialog.adjustment;

public interface IAdjustmentNode {
   boolean useCameraParam();

   boolean useNodeToPersis();

   String writeNode();

   String seekNode();
}
