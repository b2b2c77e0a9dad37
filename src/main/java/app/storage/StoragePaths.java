package app.storage;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Where the account keeps its files and SharedStore keys. Mainland and overseas accounts get
 * separate files and keys ("os_" prefix), so logging in to one region leaves the other alone.
 * Token and user live in the app's external files dir ("sdcard"), falling back to internal files
 * when no external storage is mounted.
 */
public class StoragePaths {
    public final boolean overseas;

    public StoragePaths(boolean overseas) {
        this.overseas = overseas;
    }

    private String prefix() {
        return overseas ? "os_" : "";
    }

    private File accountDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "account");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getTokenFile(Context context) {
        return new File(accountDir(context), prefix() + "token.json");
    }

    public File getUserFile(Context context) {
        return new File(accountDir(context), prefix() + "user.json");
    }

    public String getTokenKey() {
        return prefix() + "account_token";
    }

    public String getUserKey() {
        return prefix() + "account_user";
    }

    /** Directory of tracking reports waiting to be resent; created when missing. */
    public File getCacheDir(Application application) {
        File dir = new File(application.getCacheDir(), prefix() + "track_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
