/*
 * Holds the software-tab settings, a beta-version switch persisted through SPHelper under one key,
 * defaulting to false. The shared instance comes from Companion.getSInstance(), backed by a
 * synchronized Kotlin lazy delegate. The implicit public constructor still allows separate
 * instances; they share state only through the stored key.
 */
package cn.mellator.zt360.ui.fragment.setting.impl;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import cn.mellator.zt360.ui.fragment.setting.IValue;
import cn.mellator.zt360.ui.fragment.setting.view.ISoftwareSetting;
import cn.mellator.zt360.util.SPHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SoftwareSettingImpl implements ISoftwareSetting {

    private final String S_KEY_BETA_VERSION_SWITCH = "S_KEY_BETA_VERSION_SWITCH";

    @Override
    public IValue<Boolean> betaVersionSwitch() {
        // Each call returns a new accessor with no fields of its own; reads and writes go straight
        // to SPHelper.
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

    /**
     * The Companion is built through its marker constructor with null, which only forwards to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * getSInstance() reads this delegate. Factory supplies the instance under
     * LazyThreadSafetyMode.SYNCHRONIZED.
     */
    private static final Lazy<SoftwareSettingImpl> sInstance$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, Factory.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The first call creates the instance through Factory; later calls return that same
         * object.
         */
        public final SoftwareSettingImpl getSInstance() {
            return sInstance$delegate.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
