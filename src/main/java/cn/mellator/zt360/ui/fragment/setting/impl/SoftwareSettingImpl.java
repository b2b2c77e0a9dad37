package cn.mellator.zt360.ui.fragment.setting.impl;

import core.Lazy;
import core.LazyMode;

import androidx.appcompat.widget.j_2;

import cn.mellator.zt360.ui.fragment.setting.IValue;
import cn.mellator.zt360.ui.fragment.setting.view.ISoftwareSetting;
import cn.mellator.zt360.util.SPHelper;

import internal.DefaultMarker;

public final class SoftwareSettingImpl implements ISoftwareSetting {

    private final String S_KEY_BETA_VERSION_SWITCH = "S_KEY_BETA_VERSION_SWITCH";

    @Override
    public IValue<Boolean> betaVersionSwitch() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return SPHelper.getBooleanValue(S_KEY_BETA_VERSION_SWITCH, false);
            }

            @Override
            public void setValue(Boolean aBoolean) {
                SPHelper.setBoolean(S_KEY_BETA_VERSION_SWITCH, aBoolean);
            }
        };
    }

    public static final Companion Companion = new Companion(null);
    /**
     * getSInstance() reads this delegate. Factory supplies the instance under
     * LazyMode.SYNCHRONIZED.
     */
    private static final Lazy<SoftwareSettingImpl> sInstance$delegate =
            j_2.l(LazyMode.SYNCHRONIZED, Factory.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        public final SoftwareSettingImpl getSInstance() {
            return sInstance$delegate.getValue();
        }

        /**
         * The marker argument is ignored; the static Companion field calls this with null.
         */
        public Companion(DefaultMarker marker) {
            this();
        }
    }
}
