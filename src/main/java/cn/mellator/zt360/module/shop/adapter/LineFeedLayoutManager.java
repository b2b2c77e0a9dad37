/*
 * Lays out every item left to right in rows, starting a new row when the next item would overflow
 * the manager's width.
 */
package cn.mellator.zt360.module.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LineFeedLayoutManager extends RecyclerView.LayoutManager {
   public RecyclerView.LayoutParams generateDefaultLayoutParams() {
      // -2 is wrap-content for both width and height.
      return new RecyclerView.LayoutParams(-2, -2);
   }

   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      // All views are detached first so each layout pass places every item anew.
      this.detachAndScrapAttachedViews(recycler);
      int width = this.getWidth();
      int usedWidth = 0;
      int y = 0;
      int maxHeight = 0;

      for(int i = 0; i < this.getItemCount(); ++i) {
         View view = recycler.getViewForPosition(i);
         this.addView(view);
         this.measureChildWithMargins(view, 0, 0);
         int itemWidth = this.getDecoratedMeasuredWidth(view);
         int itemHeight = this.getDecoratedMeasuredHeight(view);
         usedWidth += itemWidth;
         // E.g. width 100, items 40, 40, 30 wide: the first two sit at 0–40 and 40–80; the third
         // would end at 110, so it wraps to x 0 on the next row.
         if (usedWidth <= width) {
            this.layoutDecorated(view, usedWidth - itemWidth, y, usedWidth, y + itemHeight);
            maxHeight = Math.max(maxHeight, itemHeight);
         } else {
            // Wrap to the next line below the tallest item of the current one.
            y += maxHeight != 0 ? maxHeight : itemHeight;
            usedWidth = itemWidth;
            this.layoutDecorated(view, 0, y, itemWidth, y + itemHeight);
            maxHeight = itemHeight;
         }
      }

   }
}
