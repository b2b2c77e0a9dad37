package cn.mellator.zt360.library.common.widget;

/**
 * Click callback of a dialog view's close button.
 */
public interface IButtonClickListener {

    void onClickClose();
}
