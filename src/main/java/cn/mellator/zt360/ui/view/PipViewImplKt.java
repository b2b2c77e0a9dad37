/*
 * Holds only a private log tag constant.
 */
package cn.mellator.zt360.ui.view;

public final class PipViewImplKt {

    private static final String TAG = "PipViewImpl";
}
