/*
 * Keeps one shared map from positions 0 and 1 to values 0 and 1 in the library memory cache under
 * a fixed key, building it on the first get() and reusing it afterwards.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;

public class DisplayModeNode extends AbsNode {

    public static DisplayModeNode get() {
        DisplayModeNode displayModeNode = (DisplayModeNode) CacheMemoryUtils.getInstance().get("DisplayModeNode");
        if (displayModeNode == null) {
            displayModeNode = new DisplayModeNode();
            CacheMemoryUtils.getInstance().put("DisplayModeNode", displayModeNode, -1);
        }
        return displayModeNode;
    }

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
    }
}
