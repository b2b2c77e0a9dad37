/*
 * Two-way lookup between a list position and a stored setting value.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

public interface INode {
    int getPosition(int value);
    int getValue(int position);
}
