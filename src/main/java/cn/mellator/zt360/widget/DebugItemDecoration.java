package cn.mellator.zt360.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;

public class DebugItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DebugItemDecoration";
    private final int space;

    public DebugItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);

        // Exactly one side gets the gap, right when ViewUtils.isLayoutRtl() holds and left otherwise. space is
        // passed through SizeUtils.dp2px first.
        if (ViewUtils.isLayoutRtl()) {
            outRect.right = SizeUtils.dp2px(space);
        } else {
            outRect.left = SizeUtils.dp2px(space);
        }
    }
}
