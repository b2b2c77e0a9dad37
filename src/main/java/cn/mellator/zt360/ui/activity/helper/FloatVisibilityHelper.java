/*
 * Links the toolbar view and the menu view so that a hide reported by one hides the other. The
 * constructor gives each view a dispatcher object. The toolbar's dispatcher forwards onHideView to
 * the menu, and the menu's forwards it to the toolbar. Every other dispatcher method does nothing,
 * and isShowing returns false.
 */
package cn.mellator.zt360.ui.activity.helper;

import android.widget.RelativeLayout;

import cn.mellator.zt360.widget.IViewVisibility;

public class FloatVisibilityHelper {
    /**
     * 工具栏view
     */
    private final IViewVisibility iToolbarView;
    /**
     * 菜单view
     */
    private final IViewVisibility iMenuView;

    /**
     * @param iToolbarView : 工具栏ui
     * @param iMenuView    : menu ui
     */
    public FloatVisibilityHelper(IViewVisibility iToolbarView,
                                 IViewVisibility iMenuView) {
        super();
        this.iToolbarView = iToolbarView;
        this.iMenuView = iMenuView;

        // Both views are required; the check runs before either dispatcher is set, so a null
        // argument throws IllegalArgumentException and leaves both views unwired.
        if (this.iToolbarView == null || this.iMenuView == null) {
            throw new IllegalArgumentException("The IViewVisibility must be not empty!!!");
        }

        // The wiring is crossed: the toolbar receives the dispatcher that hides the menu, and the
        // menu receives the one that hides the toolbar.
        this.iToolbarView.setOnDispatchIViewVisibility(new MenuViewDispatcher());
        this.iMenuView.setOnDispatchIViewVisibility(new ToolbarViewDispatcher());
    }

    public IViewVisibility getiMenuView() {
        return iMenuView;
    }

    public IViewVisibility getiToolbarView() {
        return iToolbarView;
    }

    public class MenuViewDispatcher implements IViewVisibility {

        @Override
        public void onShowView(long hideDelayed) {
        }

        @Override
        public void onMenuViewShow(RelativeLayout.LayoutParams params) {
        }

        @Override
        public void onHideView() {
            // Forwards the hide to the menu view.
            FloatVisibilityHelper.this.getiMenuView().onHideView();
        }

        @Override
        public boolean isShowing() {
            // Reports false whatever the menu's real state.
            return false;
        }

        @Override
        public void setOnDispatchIViewVisibility(IViewVisibility iViewVisibility) {
        }
    }

    public class ToolbarViewDispatcher implements IViewVisibility {

        @Override
        public void onShowView(long hideDelayed) {
        }

        @Override
        public void onMenuViewShow(RelativeLayout.LayoutParams params) {
        }

        @Override
        public void onHideView() {
            // Forwards the hide to the toolbar view.
            FloatVisibilityHelper.this.getiToolbarView().onHideView();
        }

        @Override
        public boolean isShowing() {
            return false;
        }

        @Override
        public void setOnDispatchIViewVisibility(IViewVisibility iViewVisibility) {
        }
    }
}
