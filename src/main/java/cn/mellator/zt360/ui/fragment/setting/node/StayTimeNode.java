/*
 * Maps five positions to values 0, 2000, 5000, 10000 and 15000, with one instance cached on the
 * first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class StayTimeNode extends AbsNode {

    public static StayTimeNode get() {
        StayTimeNode node = (StayTimeNode) CacheMemoryUtils.getInstance().get("StayTimeNode");
        if (node == null) {
            node = new StayTimeNode();
            CacheMemoryUtils.getInstance().put("StayTimeNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        // These are RadarStayTimeNode's values shifted by one position because position 0 holds 0:
        // value 5000 is position 2 here but 1 there.
        NodeFactory.add(1, 2000, nodes);
        NodeFactory.add(2, 5000, nodes);
        NodeFactory.add(3, 10000, nodes);
        NodeFactory.add(4, 15000, nodes);
    }
}
