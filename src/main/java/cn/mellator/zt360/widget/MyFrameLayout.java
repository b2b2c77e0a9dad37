/*
 * Maps the `IViewVisibility` show and hide calls onto `VISIBLE` and `GONE`, so `isShowing` is true
 * only when the view is `VISIBLE` (`INVISIBLE` counts as not showing). The menu-layout and
 * dispatch hooks do nothing here.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class MyFrameLayout extends FrameLayout implements IViewVisibility{
    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onShowView(long delayTime) {
        // Shows the view at once; `delayTime` is not used.
        setVisibility(VISIBLE);
    }

    @Override
    public void onHideView() {
        setVisibility(GONE);
    }

    @Override
    public void onMenuViewShow(RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public void setOnDispatchIViewVisibility(IViewVisibility iViewVisibility) {

    }
}
