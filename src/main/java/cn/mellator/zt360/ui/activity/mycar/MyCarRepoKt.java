package cn.mellator.zt360.ui.activity.mycar;

/**
 * Holds only a private constant tag string for logging.
 */
public final class MyCarRepoKt {
    private static final String TAG = "MyCarRepo";
}
