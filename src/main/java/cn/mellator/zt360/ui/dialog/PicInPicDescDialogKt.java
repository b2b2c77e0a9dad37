/*
 * Holds a single private string constant with the log tag name.
 */
package cn.mellator.zt360.ui.dialog;

public final class PicInPicDescDialogKt {

    private static final String TAG = "PicInPicDescDialog";
}
