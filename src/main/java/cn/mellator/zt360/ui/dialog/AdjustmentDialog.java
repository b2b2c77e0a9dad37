/*
 * Builder for the image adjustment dialog built from dialog_adjustment. Its constructor wires the
 * close icon and a brightness-adjustment switch backed by the ViewSettingImpl singleton. It also
 * wires seek bars for brightness, contrast and saturation, each paired with a text view, a write
 * node and a mode string. A sharpness seek bar with a maximum of 31 is added only when
 * DvrConfig.isT5() holds. The toggle and listener objects are built with the views they act on and
 * are not kept in fields.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogAdjustmentBinding;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.ui.dialog.adjustment.BrightnessNode;
import cn.mellator.zt360.ui.dialog.adjustment.ContrastNode;
import cn.mellator.zt360.ui.dialog.adjustment.IAdjustmentNode;
import cn.mellator.zt360.ui.dialog.adjustment.MySeekBarChangeListener;
import cn.mellator.zt360.ui.dialog.adjustment.SaturationNode;
import cn.mellator.zt360.ui.dialog.adjustment.SharpnessNode;
import cn.mellator.zt360.ui.fragment.setting.AbsToggle;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;

public class AdjustmentDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        public DialogAdjustmentBinding binding;

        public Builder(FragmentActivity activity) {
            super(activity);
            // Inflating against a throwaway FrameLayout with attach false lets the root's layout
            // params resolve without adding the view to any parent; setContentView attaches it
            // later.
            binding = (DialogAdjustmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_adjustment, new FrameLayout(getContext()), false);
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The switch is hidden when the system reports no brightness adjustment support, but
            // its toggle object is still created below.
            binding.stvBrightnessAdjustmentSwitch.setVisibility(
                    ViewSettingImpl.getInstance().isSystemSupportBrightnessAdjustment()
                            ? View.VISIBLE : View.GONE
            );
            // Reads and writes go straight to the ViewSettingImpl singleton, so the switch shows
            // the stored value and changes persist there.
            new AbsToggle(binding.stvBrightnessAdjustmentSwitch) {
                @Override
                public boolean getValue() {
                    return ViewSettingImpl.getInstance().getBrightnessAdjustmentSwitch();
                }

                @Override
                public void setValue(boolean enable) {
                    ViewSettingImpl.getInstance().setBrightnessAdjustmentSwitch(enable);
                }
            };
            // getWriteNode returns a new BrightnessNode on every call rather than reusing one
            // instance.
            new MySeekBarChangeListener(binding.seekBarBrightness, binding.tvBrightness) {
                @Override
                public IAdjustmentNode getWriteNode() {
                    return new BrightnessNode();
                }

                @Override
                public String getAdjustmentMode() {
                    return "BRIGHTNESS_ADJUSTMENT";
                }
            };
            new MySeekBarChangeListener(binding.seekBarContrast, binding.tvContrast) {
                @Override
                public IAdjustmentNode getWriteNode() {
                    return new ContrastNode();
                }

                @Override
                public String getAdjustmentMode() {
                    return "CONTRAST_ADJUSTMENT";
                }
            };
            new MySeekBarChangeListener(binding.seekBarSaturation, binding.tvSaturation) {
                @Override
                public IAdjustmentNode getWriteNode() {
                    return new SaturationNode();
                }

                @Override
                public String getAdjustmentMode() {
                    return "SATURATION_ADJUSTMENT";
                }
            };
            // The sharpness row is visible and wired only on T5; on other systems it is hidden and
            // gets no listener.
            if (DvrConfig.isT5()) {
                binding.llSharpness.setVisibility(View.VISIBLE);
                new MySeekBarChangeListener(binding.seekBarSharpness, binding.tvSharpness) {
                    @Override
                    public IAdjustmentNode getWriteNode() {
                        return new SharpnessNode();
                    }

                    // Overrides the range for sharpness only; the other three seek bars keep the
                    // maxProgress from MySeekBarChangeListener.
                    @Override
                    public int maxProgress() {
                        return 31;
                    }

                    @Override
                    public String getAdjustmentMode() {
                        // Sharpness is the only seek bar that returns a null mode; the other three
                        // each return their own mode string.
                        return null;
                    }
                };
            } else {
                binding.llSharpness.setVisibility(View.GONE);
            }
            // The content view is set only after every view in the binding has been configured.
            setContentView(binding.getRoot());
        }

    }
}
