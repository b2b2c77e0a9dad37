package cn.mellator.zt360.ui.activity.mycar;

/**
 * Holds only a private constant tag, the same text MineCarModelAdapter logs under.
 */
public final class MineCarModelAdapterKt {
    private static final String TAG = "MineCarModelAdapter";
}
