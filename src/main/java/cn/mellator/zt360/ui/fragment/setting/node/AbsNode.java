/*
 * Converts between a setting's list position and its stored value by scanning position/value pairs
 * that each subclass adds in init(), which the constructor calls.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsNode implements INode {
    public static final int NO = -1;
    public List<Node> nodes = new ArrayList<>();

    public AbsNode() {
        init();
    }

    public abstract void init();

    @Override
    public int getPosition(int value) {
        // The first matching pair wins, and a value or position with no pair gives NO (-1).
        for (Node node : nodes) {
            if (node.containValue(value)) {
                return node.getPosition();
            }
        }
        return NO;
    }

    @Override
    public int getValue(int position) {
        for (Node node : nodes) {
            if (node.containPosition(position)) {
                return node.getValue();
            }
        }
        return NO;
    }
}
