package cn.mellator.zt360.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.h0_2;
import com.blankj.utilcode.util.w0_2;

public class DebugItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "DebugItemDecoration";
    private final int space;

    public DebugItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);

        // Exactly one side gets the gap, right when w0_2.a() holds and left otherwise. space is
        // passed through h0_2.a first.
        if (w0_2.a()) {
            outRect.right = h0_2.a(space);
        } else {
            outRect.left = h0_2.a(space);
        }
    }
}
