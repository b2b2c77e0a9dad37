/*
 * Lock action: its label is the tip_lock string read through the held Context, and executing it
 * passes the path straight to StorageUtils.lockFile.
 */
package cn.mellator.zt360.ui.fragment.videoprogress;

import android.content.Context;

import cn.mellator.zt360.R;
import cn.mellator.zt360.util.StorageUtils;

public class VideoLockOperator implements IVideoOperator {

    private final Context context;

    public VideoLockOperator(Context context) {
        this.context = context;
    }

    @Override
    public String name() {
        return context.getString(R.string.tip_lock);
    }

    @Override
    public void onExecute(String path) {
        StorageUtils.lockFile(path);
    }
}
