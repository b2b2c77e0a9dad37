/*
 * Maps four positions to values 2000, 5000, 10000 and 15000, with one shared instance kept in the
 * memory cache after the first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class RadarStayTimeNode extends AbsNode {

    public static RadarStayTimeNode get() {
        RadarStayTimeNode node = (RadarStayTimeNode) CacheMemoryUtils.getInstance().get("RadarStayTimeNode");
        if (node == null) {
            node = new RadarStayTimeNode();
            CacheMemoryUtils.getInstance().put("RadarStayTimeNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        // No pair holds 0, so getPosition(0) returns NO (-1).
        NodeFactory.add(0, 2000, nodes);
        NodeFactory.add(1, 5000, nodes);
        NodeFactory.add(2, 10000, nodes);
        NodeFactory.add(3, 15000, nodes);
    }
}
