/*
 * On click, smooth-scrolls the keys RecyclerView through BaseEditorDialog.smoothScrollToEdge with
 * the flag true, the counterpart of the Disable listener's false call; the edge each flag selects
 * is set in the dialog.
 */
package app.keyboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LpekKeysBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EnableKeysScrollListener implements View.OnClickListener {
    public final LpekKeysBinding binding;

    public EnableKeysScrollListener(LpekKeysBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView recyclerView = binding.rvLpekKeys;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.rvLpekKeys");
        BaseEditorDialog.smoothScrollToEdge(recyclerView, true);
    }
}
