/*
 * Holds one immutable position/value pair that AbsNode lookups match by exact equality on either
 * side.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

public class Node {
    private final int position;
    private final int value;

    public Node(int position, int value) {
        this.position = position;
        this.value = value;
    }

    /**
     * Both contain checks compare a single int for equality, not a range, so 1999 does not match a
     * stored 2000.
     */
    public boolean containPosition(int position) {
        return this.position == position;
    }

    public boolean containValue(int value) {
        return this.value == value;
    }

    public int getPosition() {
        return position;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Node{" +
                "position=" + position +
                ", value=" + value +
                '}';
    }
}
