package cn.mellator.zt360.constraint;

/**
 * Limits and current value of a stepping control (see CameraItemView): the value moves between
 * min and max.
 */
public interface ReachLimit {

    int getMax();

    void setMax(int max);

    int getMin();

    void setMin(int min);

    int getCurrentValue();

    void setCurrentValue(int currentValue);
}
