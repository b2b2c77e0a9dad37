// Stand-in for the 360° renderer SDK (com.megaview.avm): the cache of the last value taken per command.
package com.megaview.avm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AvmParamCache {

    private AvmParamCache() {
    }

    public static final class Holder {
        /**
         * Last value taken per command id (a ConcurrentHashMap; key 0 is the current view, 61
         * the rotate speed). Filled by {@link AVM#avmSetCmd(int, int)}.
         */
        public static final Map<Integer, Integer> params = new ConcurrentHashMap<>();

        private Holder() {
        }
    }
}
