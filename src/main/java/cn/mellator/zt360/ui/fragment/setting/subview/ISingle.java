/*
 * Exposes a single-choice setting's selected index for reading and writing.
 */
package cn.mellator.zt360.ui.fragment.setting.subview;

public interface ISingle {
    int getPosition();

    void setPosition(int position);
}
