/*
 * Maps positions 0 and 1 to values 0 and 1; unlike the cached nodes, each Companion.get() call
 * builds a fresh instance.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LRViewTypeNode extends AbsNode {

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
    }
    
    public static final class Companion {
        private Companion() {
        }

        public LRViewTypeNode get() {
            // Each call runs init() again, so callers never share one instance.
            return new LRViewTypeNode();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final Companion Companion = new Companion(null);
}
