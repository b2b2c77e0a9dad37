/*
 * Contract for copying a parameter file in or out, reporting success.
 */
package cn.mellator.zt360.ui.dialog.arg;

import androidx.annotation.NonNull;

import java.io.File;

public interface IArgPort {

    boolean import_(@NonNull File config);

    boolean export(@NonNull File config);

}
