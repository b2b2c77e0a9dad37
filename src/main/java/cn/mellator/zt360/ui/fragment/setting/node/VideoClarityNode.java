/*
 * Maps positions 0, 1 and 2 to the descending values 8, 4 and 2, so a larger position gives a
 * smaller value; the instance is cached after the first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class VideoClarityNode extends AbsNode {

    public static VideoClarityNode get() {
        VideoClarityNode node = (VideoClarityNode) CacheMemoryUtils.getInstance().get("VideoClarityNode");
        if (node == null) {
            node = new VideoClarityNode();
            CacheMemoryUtils.getInstance().put("VideoClarityNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        // getPosition(4) returns 1, while getPosition(1) returns NO.
        NodeFactory.add(0, 8, nodes);
        NodeFactory.add(1, 4, nodes);
        NodeFactory.add(2, 2, nodes);
    }
}
