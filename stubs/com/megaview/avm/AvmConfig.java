// Stand-in for the 360° renderer SDK (com.megaview.avm): saves the view parameters (in memory).
package com.megaview.avm;

import java.util.HashMap;
import java.util.Map;

public class AvmConfig {

    private static final Map<Integer, Integer> sSaved = new HashMap<>();

    private AvmConfig() {
    }

    /** Keeps a copy of the current parameters; 1 = saved. */
    public static synchronized int saveConfig() {
        sSaved.clear();
        sSaved.putAll(AvmParamCache.Holder.params);
        return 1;
    }
}
