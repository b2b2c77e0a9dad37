/*
 * Read/write accessor for one setting value, implemented by the setting classes here.
 */
package cn.mellator.zt360.ui.fragment.setting;

public interface IValue<T> {

    T getValue();

    void setValue(T t);

}
