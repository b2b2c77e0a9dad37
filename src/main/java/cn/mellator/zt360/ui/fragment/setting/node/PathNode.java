/*
 * Maps positions 0 to 2 onto values 0 to 2 as one cached instance, and on construction logs
 * whether /usb, /usb1 and /usb2 exist.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.Logger;

import util.NodeFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.FileUtils;

public class PathNode extends AbsNode {
    private static final String sTag = "PathNode";

    public static PathNode get() {
        PathNode pathNode = (PathNode) CacheMemoryUtils.getInstance().get("PathNode");
        if (pathNode == null) {
            pathNode = new PathNode();
            CacheMemoryUtils.getInstance().put("PathNode", pathNode, -1);
        }
        return pathNode;
    }

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
        // Built as a Node directly, so getValue(2) returns 2 like the pairs above.
        nodes.add(new Node(2, 2));
        // Concatenating "" turns the boolean result into text before it reaches the logger.
        Logger.d(sTag, FileUtils.isFileExists("/usb") + "", new Object[0]);
        // These checks only log; their results do not change the stored pairs.
        Logger.d(sTag, FileUtils.isFileExists("/usb1") + "");
        Logger.d(sTag, FileUtils.isFileExists("/usb2") + "");
    }
}
