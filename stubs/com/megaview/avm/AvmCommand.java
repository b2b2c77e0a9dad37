// Stand-in for the 360° renderer SDK (com.megaview.avm): touch-rotation mode of the 3D view.
package com.megaview.avm;

public class AvmCommand {

    private AvmCommand() {
    }

    /** START enables finger rotation (and interrupts a turn under way), STOP ends it. */
    public enum Touch {
        START, STOP;

        private static volatile boolean sEnabled = false;

        public int send() {
            boolean start = this == START;
            sEnabled = start;
            AVM.onTouch(start);
            return 1;
        }

        public static boolean isEnabled() {
            return sEnabled;
        }
    }
}
