package app.device;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Whether the device-ID providers may keep their copy under external storage
 * (.stealth/variety/...): the storage is mounted and the app may write it.
 */
final class StorageAccess {

    private StorageAccess() {
    }

    /** False without a context, when the storage is not mounted, or without the permission. */
    static boolean canUse(Context context) {
        if (context == null) {
            return false;
        }
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        return EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
