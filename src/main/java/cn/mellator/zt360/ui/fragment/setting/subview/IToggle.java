/*
 * Exposes an on/off setting's boolean state for reading and writing.
 */
package cn.mellator.zt360.ui.fragment.setting.subview;

public interface IToggle {
    boolean getValue();

    void setValue(boolean value);
}
