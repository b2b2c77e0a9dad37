package app.compat;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Arrays;

public class PermissionCompat extends androidx.core.content.ContextCompat {
    public static final int NONE;

    static {
        // The value 0 is set in a static block, not in the declaration.
        NONE = 0;
    }

    /**
     * Implemented by activities that validate the request code of a permission request.
     */
    public interface RequestCodeValidator {

        void validateRequestPermissionsRequestCode(int requestCode);
    }

    /**
     * Requests the given permissions. None of them may be null or empty; an activity that is a
     * {@link RequestCodeValidator} validates the request code first.
     */
    public static void requestPermissions( final Activity activity,
                                          final String[] permissions, final int requestCode) {

        // Every entry is checked before anything else, so a bad array fails with no side effects.
        // The message lists the whole array. A null array throws a NullPointerException here.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
        }

        // The request code is validated before the platform request, so the validator can reject
        // it first.
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }

            // Activity.requestPermissions needs API level 23 or higher.
            activity.requestPermissions(permissions, requestCode);

    }
}
