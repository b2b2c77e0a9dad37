/*
 * Holds the views of the plate keyboard dialog so callers reach them as fields. These are the
 * input row with its text and buttons, the tip text, and three key rows, each its own
 * LpekKeysBinding. The constructor only stores what it is given, so the caller must find and pass
 * every view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * The plate keyboard dialog (layout plate_editor_dialog): the input line, its buttons and the
 * three key rows.
 */
public final class LpekEditorBinding {
    /**
     * The top view of the dialog. It is reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final View ivLpekBackSpaceBtn;
    /**
     * Each key row is a separate LpekKeysBinding with its own arrows, arrow group and key list.
     */
    public final LpekKeysBinding layoutLpekFirst;
    public final LpekKeysBinding layoutLpekSecond;
    public final LpekKeysBinding layoutLpekThird;
    public final LinearLayout llLpekInput;
    public final TextView tvLpekCancel;
    public final TextView tvLpekClear;
    public final TextView tvLpekInput;
    public final TextView tvLpekSave;
    public final TextView tvLpekTip;

    public LpekEditorBinding(LinearLayout rootView, View ivLpekBackSpaceBtn, LpekKeysBinding layoutLpekFirst,
                             LpekKeysBinding layoutLpekSecond, LpekKeysBinding layoutLpekThird,
                             LinearLayout llLpekInput, TextView tvLpekCancel, TextView tvLpekClear,
                             TextView tvLpekInput, TextView tvLpekSave, TextView tvLpekTip) {
        // No argument is checked for null here, unlike LpekKeysBinding.bind, which fails on a
        // missing view.
        this.rootView = rootView;
        this.ivLpekBackSpaceBtn = ivLpekBackSpaceBtn;
        this.layoutLpekFirst = layoutLpekFirst;
        this.layoutLpekSecond = layoutLpekSecond;
        this.layoutLpekThird = layoutLpekThird;
        this.llLpekInput = llLpekInput;
        this.tvLpekCancel = tvLpekCancel;
        this.tvLpekClear = tvLpekClear;
        this.tvLpekInput = tvLpekInput;
        this.tvLpekSave = tvLpekSave;
        this.tvLpekTip = tvLpekTip;
    }

    /**
     * Returns the rootView given to the constructor.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
