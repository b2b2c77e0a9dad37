/*
 * Points the shared manager logic at the lock directory with type 4; since lockByPath moves files
 * into that same directory, unlocking here only strips the prefix.
 */
package cn.mellator.zt360.util.filemanager;

import android.content.Context;

import cn.mellator.zt360.common.DVRPreference;

public class LockVideoFileManager extends AbstractVideoFileManager {

    public LockVideoFileManager(Context context) {
        super(context);
    }

    @Override
    public String dirPath() {
        return DVRPreference.getInstance(context).getLockPath();
    }

    @Override
    public int videoType() {
        return 4;
    }
}
