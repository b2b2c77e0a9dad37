/*
 * Maps positions 0, 1 and 2 to values 60000, 180000 and 300000, with one instance shared through
 * the memory cache.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class VideoTimeNode extends AbsNode {

    public static VideoTimeNode get() {
        VideoTimeNode node = (VideoTimeNode) CacheMemoryUtils.getInstance().get("VideoTimeNode");
        if (node == null) {
            node = new VideoTimeNode();
            CacheMemoryUtils.getInstance().put("VideoTimeNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        // The values are 1, 3 and 5 times 60000.
        NodeFactory.add(0, 60000, nodes);
        NodeFactory.add(1, 180000, nodes);
        NodeFactory.add(2, 300000, nodes);
    }
}
