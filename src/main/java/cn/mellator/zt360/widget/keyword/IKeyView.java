/*
 * Lets a key view switch between its pressed and normal look.
 */
package cn.mellator.zt360.widget.keyword;

/**
 * <p>
 * 键盘相关
 */
public interface IKeyView {

    void onSelected(boolean selected);

}
