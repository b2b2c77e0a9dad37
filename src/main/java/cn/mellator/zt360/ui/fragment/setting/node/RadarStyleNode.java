/*
 * Maps positions 0 and 1 to the same numbers as values, and its Companion.get() returns a newly
 * built instance on every call instead of a cached one.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadarStyleNode extends AbsNode {

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
    }

    public static final class Companion {
        private Companion() {
        }

        public RadarStyleNode get() {
            // Each call runs init() again, so callers never share one instance.
            return new RadarStyleNode();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final Companion Companion = new Companion(null);
}
