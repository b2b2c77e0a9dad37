/*
 * Points the shared manager logic at the front video directory from preferences and tags its
 * records with type 0.
 */
package cn.mellator.zt360.util.filemanager;

import android.content.Context;

import cn.mellator.zt360.common.DVRPreference;

public class FrontVideoFileManager extends AbstractVideoFileManager {

    public FrontVideoFileManager(Context context) {
        super(context);
    }

    @Override
    public String dirPath() {
        return DVRPreference.getInstance(context).getFrontVideoPath();
    }

    @Override
    public int videoType() {
        return 0;
    }
}
