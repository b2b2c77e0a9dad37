/*
 * Adapts ToggleView to IToggle by mapping the boolean value onto the checked state of the
 * binding's tb child, so setting code can read and write a toggle without knowing the widget's
 * layout.
 */
package cn.mellator.zt360.ui.fragment.setting.subview;

import android.content.Context;
import android.util.AttributeSet;

import cn.mellator.zt360.widget.ToggleView;

public class SettingToggleView extends ToggleView implements IToggle {
    public SettingToggleView(Context context) {
        super(context);
    }

    public SettingToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean getValue() {
        return binding.tb.isChecked();
    }

    @Override
    public void setValue(boolean value) {
        binding.tb.setChecked(value);
    }
}
