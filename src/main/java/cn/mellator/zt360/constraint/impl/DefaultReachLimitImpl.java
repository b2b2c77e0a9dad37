/*
 * Stores the minimum, maximum and current value as plain ints that all start at 0. The setters
 * accept any number and check nothing, so keeping min at or below max, and the current value
 * between them, is up to the callers.
 */
package cn.mellator.zt360.constraint.impl;

import cn.mellator.zt360.constraint.ReachLimit;

/**
 * Plain holder of the three values.
 */
public class DefaultReachLimitImpl implements ReachLimit {

    private int max;
    private int min;
    private int currentValue;

    @Override
    public int getMax() {
        return max;
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public int getCurrentValue() {
        return currentValue;
    }

    @Override
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    @Override
    public String toString() {
        return "ReachLimit{min=" + min + ", max=" + max + ", current=" + currentValue + '}';
    }
}
