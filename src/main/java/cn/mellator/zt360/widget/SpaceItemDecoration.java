/*
 * Sets the horizontal and top offsets of items in a RecyclerView laid out two per row, putting the
 * side gap on the right instead of the left in right-to-left layouts.
 */
package cn.mellator.zt360.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Items per row: the column is the position modulo this value, and the first row is every
     * position below it.
     */
    public static final int COUNT = 2;
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Even positions get no side offset and odd ones get space (position 3: 3 % 2 = 1).
        // ViewUtils.isLayoutRtl() picks the right side over the left.
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position gives -1 here, and -1 % 2 is -1, which falls through to
        // the last branch.
        int mode = pos % COUNT;
        if (mode == 0) {//最左侧
            if(ViewUtils.isLayoutRtl()) {
                outRect.right = 0;
            } else {
                outRect.left = 0;
            }
        } else if (mode == 1) {
            if(ViewUtils.isLayoutRtl()) {
                outRect.right = space;
            } else {
                outRect.left = space;
            }
        } else {
            if(ViewUtils.isLayoutRtl()) {
                outRect.right = space * COUNT;
            } else {
                outRect.left = space * COUNT;
            }
        }
        // Every row after the first gets a 5 dp top gap: positions 0 and 1 get 0, while position 2
        // gets 5 dp converted to pixels.
        if(pos >= COUNT) {
            outRect.top = SizeUtils.dp2px(5f);
        } else {
            outRect.top = 0;
        }
    }
}
