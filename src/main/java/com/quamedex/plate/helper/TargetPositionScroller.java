/*
 * Smooth scroller created by SmoothLinearLayoutManager for each smooth scroll request.
 * Horizontally it snaps a target at or before the first fully visible item to the end edge and any
 * later target to the start edge. Vertically it always snaps to the start.
 */
package com.quamedex.plate.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A [LinearSmoothScroller] that could scroll to any position.
 */
public final class TargetPositionScroller extends LinearSmoothScroller {

    public final int targetPosition;
    public final SmoothLinearLayoutManager manager;

    public TargetPositionScroller(int targetPosition, SmoothLinearLayoutManager manager, Context context) {
        super(context);
        this.targetPosition = targetPosition;
        this.manager = manager;
    }

    @Override
    public int getHorizontalSnapPreference() {
        int position = this.targetPosition;
        // If no item is fully visible this is -1, so every valid target snaps to start.
        int firstVisible = this.manager.findFirstCompletelyVisibleItemPosition();
        int preference = SNAP_TO_START;
        // With first fully visible item 5, target 3 snaps to end and target 8 to start.
        if (position <= firstVisible) {
            preference = SNAP_TO_END;
        } else {
            this.manager.findLastCompletelyVisibleItemPosition();
        }
        return preference;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
