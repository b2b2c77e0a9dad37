/*
 * Unlock action: its label is the tip_unlock string read through the held Context, and executing
 * it hands the path to StorageUtils.unlockFile.
 */
package cn.mellator.zt360.ui.fragment.videoprogress;

import android.content.Context;

import cn.mellator.zt360.R;
import cn.mellator.zt360.util.StorageUtils;

public class VideoUnlockOperator implements IVideoOperator {

    private final Context context;

    public VideoUnlockOperator(Context context) {
        this.context = context;
    }

    @Override
    public String name() {
        return context.getString(R.string.tip_unlock);
    }

    @Override
    public void onExecute(String path) {
        StorageUtils.unlockFile(path);
        StorageUtils.unlockFile(path);
    }
}
