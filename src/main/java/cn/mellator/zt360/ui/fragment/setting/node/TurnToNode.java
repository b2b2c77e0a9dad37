/*
 * Maps eight positions to values, with positions 1 to 6 stepping by ten from 10 to 60 and the ends
 * bounded by Integer.MIN_VALUE and MAX_VALUE; the instance is cached on the first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class TurnToNode extends AbsNode {

    public static TurnToNode get() {
        TurnToNode node = (TurnToNode) CacheMemoryUtils.getInstance().get("TurnToNode");
        if (node == null) {
            node = new TurnToNode();
            CacheMemoryUtils.getInstance().put("TurnToNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        // getValue(0) returns Integer.MIN_VALUE; a value between steps, such as 35, maps to NO.
        NodeFactory.add(0, Integer.MIN_VALUE, nodes);
        NodeFactory.add(1, 10, nodes);
        NodeFactory.add(2, 20, nodes);
        NodeFactory.add(3, 30, nodes);
        NodeFactory.add(4, 40, nodes);
        NodeFactory.add(5, 50, nodes);
        NodeFactory.add(6, 60, nodes);
        NodeFactory.add(7, Integer.MAX_VALUE, nodes);
    }
}
