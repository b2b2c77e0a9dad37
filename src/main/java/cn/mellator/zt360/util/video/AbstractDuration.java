/*
 * Base for the duration readers: each subclass returns a video length in whole seconds from
 * getDuration, or a negative code, and checks the file at path first with isFileExists.
 */
package cn.mellator.zt360.util.video;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.IOException;

public abstract class AbstractDuration {
    public String path;
    public Context context;

    /**
     * Seconds on success; negative results are error codes chosen by each subclass.
     */
    public abstract int getDuration() throws IOException;

    public AbstractDuration(){}

    public AbstractDuration(String path, Context context){
        this.path=path;
        this.context=context;
    }

    /**
     * A null or empty path gives false without calling FileUtils.isFileExists.
     */
    public boolean isFileExists() {
        return !TextUtils.isEmpty(path) && FileUtils.isFileExists(path);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
