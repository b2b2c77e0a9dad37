package cn.mellator.zt360.ui.fragment.setting.impl;

import functions.Function0;

import collections.util.FunctionBase;

/**
 * A zero-argument function that builds a new SoftwareSettingImpl on each invoke(); super(0)
 * matches that arity.
 */
public final class Factory extends FunctionBase implements Function0 {
    public static final Factory INSTANCE = new Factory();

    public Factory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SoftwareSettingImpl();
    }
}
