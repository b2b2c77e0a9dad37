/*
 * Delete action: its label is the tip_delete string read through the held Context, and executing
 * it passes the path straight to FileUtils.removeVideoFile.
 */
package cn.mellator.zt360.ui.fragment.videoprogress;

import android.content.Context;

import cn.mellator.zt360.R;
import cn.mellator.zt360.util.FileUtils;

public class VideoDeleteOperator implements IVideoOperator {

    private final Context context;

    public VideoDeleteOperator(Context context) {
        this.context = context;
    }

    @Override
    public String name() {
        return context.getString(R.string.tip_delete);
    }

    @Override
    public void onExecute(String path) {
        FileUtils.removeVideoFile(path);
    }
}
