/*
 * Declares entering picture-in-picture and reacting to its mode changes.
 */
package cn.mellator.zt360.ui.view;

import android.content.res.Configuration;

public interface IPip {

    boolean enterPictureInPicture();

    void onPictureInPictureModeChanged(boolean inPipMode, Configuration newConfig);
}
