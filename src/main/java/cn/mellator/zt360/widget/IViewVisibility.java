/*
 * Defines the contract for views that report and toggle their own visibility, with hooks for menu
 * layout and for dispatch.
 */
package cn.mellator.zt360.widget;

import android.widget.RelativeLayout;

public interface IViewVisibility {

    boolean isShowing();

    void onShowView(long delayTime);

    void onHideView();

    void onMenuViewShow(RelativeLayout.LayoutParams layoutParams);

    void setOnDispatchIViewVisibility(IViewVisibility iViewVisibility);

}
