/*
 * Holds a two-entry map, 0 to 0 and 1 to 1; Companion.get() builds a new instance per call, so
 * nothing is cached between callers.
 */
package cn.mellator.zt360.ui.fragment.setting.node;

import util.NodeFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecordNode extends AbsNode {

    @Override
    public void init() {
        NodeFactory.add(0, 0, nodes);
        NodeFactory.add(1, 1, nodes);
    }
    
    public static final class Companion {
        private Companion() {
        }

        public RecordNode get() {
            // A separate instance per call means each caller gets its own nodes list.
            return new RecordNode();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final Companion Companion = new Companion(null);
}
