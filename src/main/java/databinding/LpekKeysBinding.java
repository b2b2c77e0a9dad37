/*
 * Binds one key row of the plate keyboard. bind looks up the two arrow views, the group holding
 * them and the key list inside a given root view. Only this factory creates the binding, so every
 * instance holds all four views.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.plate.R;

/**
 * One key row of the plate keyboard (layout plate_editor_keys): the key list between two arrows.
 */
public final class LpekKeysBinding {
    private final ConstraintLayout rootView;
    public final View btnLpekArrowLeft;
    public final View btnLpekArrowRight;
    public final Group groupLepkArrows;
    public final RecyclerView rvLpekKeys;

    /**
     * Private, so no binding can be built with a view left out.
     */
    private LpekKeysBinding(ConstraintLayout rootView, View btnLpekArrowLeft, View btnLpekArrowRight,
                            Group groupLepkArrows, RecyclerView rvLpekKeys) {
        this.rootView = rootView;
        this.btnLpekArrowLeft = btnLpekArrowLeft;
        this.btnLpekArrowRight = btnLpekArrowRight;
        this.groupLepkArrows = groupLepkArrows;
        this.rvLpekKeys = rvLpekKeys;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first required view the row lacks. */
    public static LpekKeysBinding bind(View rootView) {
        // Arguments are evaluated left to right, so a root that is not a ConstraintLayout fails
        // with ClassCastException before any view is looked up.
        return new LpekKeysBinding((ConstraintLayout) rootView,
                required(rootView, R.id.btn_lpek_arrow_left),
                required(rootView, R.id.btn_lpek_arrow_right),
                required(rootView, R.id.group_lepk_arrows),
                required(rootView, R.id.rv_lpek_keys));
    }

    private static <V extends View> V required(View root, int id) {
        // V is inferred from the parameter each call fills, so the found view comes back typed for
        // that field without a cast.
        V view = root.findViewById(id);
        if (view == null) {
            // The message carries the full resource name of the id, which tells which view the
            // inflated layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
