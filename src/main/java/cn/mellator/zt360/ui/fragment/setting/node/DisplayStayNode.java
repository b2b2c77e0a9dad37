/*
 * Maps seven list positions to stay values, held as one shared instance in the memory cache and
 * built on the first get().
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class DisplayStayNode extends AbsNode {

    public static DisplayStayNode get() {
        DisplayStayNode displayModeNode = (DisplayStayNode) CacheMemoryUtils.getInstance().get("DisplayStayNode");
        if (displayModeNode == null) {
            displayModeNode = new DisplayStayNode();
            CacheMemoryUtils.getInstance().put("DisplayStayNode", displayModeNode, -1);
        }
        return displayModeNode;
    }

    @Override
    public void init() {
        // Position 0 stores Integer.MAX_VALUE rather than a step, so getValue(0) returns it and
        // getPosition(Integer.MAX_VALUE) gives 0.
        NodeFactory.add(0, Integer.MAX_VALUE, nodes);
        NodeFactory.add(1, 10000, nodes);
        NodeFactory.add(2, 15000, nodes);
        NodeFactory.add(3, 30000, nodes);
        NodeFactory.add(4, 60000, nodes);
        // 5 * 60000 = 300000, so getPosition(300000) returns 5.
        NodeFactory.add(5, 5 * 60000, nodes);
        NodeFactory.add(6, 15 * 60000, nodes);
    }
}
