package util;

import java.util.List;

import cn.mellator.zt360.ui.fragment.setting.node.Node;

/**
 * Builds the position/value pairs of the setting nodes.
 */
public final class NodeFactory {
    private NodeFactory() {
    }

    /**
     * Appends the pair (position, value) to the end of nodes.
     */
    public static void add(int position, int value, List<Node> nodes) {
        nodes.add(new Node(position, value));
    }
}
