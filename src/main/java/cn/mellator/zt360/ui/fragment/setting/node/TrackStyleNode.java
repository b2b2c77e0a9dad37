/*
 * Maps positions 0, 1 and 2 to the same numbers as values, with one instance reused from the
 * memory cache after the first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class TrackStyleNode extends AbsNode {

    public static TrackStyleNode get() {
        TrackStyleNode node = (TrackStyleNode) CacheMemoryUtils.getInstance().get("TrackStyleNode");
        if (node == null) {
            node = new TrackStyleNode();
            CacheMemoryUtils.getInstance().put("TrackStyleNode", node, -1);
        }
        return node;
    }

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
        // Any other position, such as 3, gives NO.
        NodeFactory.add(2, 2, nodes);
    }
}
