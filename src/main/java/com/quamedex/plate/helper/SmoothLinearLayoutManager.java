/*
 * Lays items out in one line and replaces the default smooth scroll with a TargetPositionScroller,
 * whose snap edge depends on where the target sits relative to the visible items. The constructor
 * mask can override the orientation and reverseLayout arguments before they reach
 * LinearLayoutManager.
 */
package com.quamedex.plate.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A [LinearLayoutManager] that could smooth scroll to any position.
 */
public final class SmoothLinearLayoutManager extends LinearLayoutManager {

    public final Context context;

    // bit 2 of defaultsMask selects the default orientation, bit 4 the default reverseLayout
    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int defaultsMask) {
        // For example, mask 6 with HORIZONTAL and true yields VERTICAL and false, while mask 0
        // keeps both arguments as given.
        super(context,
                (defaultsMask & 2) != 0
                        ? RecyclerView.VERTICAL
                        : orientation,
                (defaultsMask & 4) != 0
                        ? false
                        : reverseLayout);
        this.context = context;
    }

    /** Not reversed. */
    public SmoothLinearLayoutManager(Context context, int orientation) {
        // Mask 0 sets neither override bit, so the given orientation is used as is.
        this(context, orientation, false, 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // The position goes both to the scroller's own field, which its snap preference reads, and
        // to setTargetPosition, which the scroller uses to find the target view.
        RecyclerView.SmoothScroller topSmoothScroller = new TargetPositionScroller(position, this, this.context);
        topSmoothScroller.setTargetPosition(position);
        // Starting this scroller replaces the one the super call just began, so only this
        // scroller's snap rules apply.
        startSmoothScroll(topSmoothScroller);
    }
}
