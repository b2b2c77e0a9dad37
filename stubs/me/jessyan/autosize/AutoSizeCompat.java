/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this project's calls:
 * BaseActivity.getResources() calls autoConvertDensityOfGlobal(resources) before handing them out.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

/** Same conversion as AutoSize, for code that only has the Resources at hand. */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.convert(resources);
    }
}
