/*
 * Links a SettingToggleView to a boolean setting: it is seeded from getValue() once, then each
 * selection writes the toggle's current value back through setValue.
 */
package cn.mellator.zt360.ui.fragment.setting;

import cn.mellator.zt360.ui.fragment.setting.subview.IToggle;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

public abstract class AbsToggle implements IToggle {

    public SettingToggleView toggle;

    public AbsToggle(SettingToggleView toggle) {
        this.toggle = toggle;
        toggle.setValue(getValue());
        toggle.setOnSelectedCallback(selected -> setValue(toggle.getValue()));
    }
}
