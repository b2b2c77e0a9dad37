package com.quamedex.bases.system.tw;

import android.tw.john.TWUtil;

/**
 * The TWUtil that TwUtilHelper drives, with a source request on top.
 */
public class TWUtilWrapper extends TWUtil {

    public TWUtilWrapper() {
        super();
    }

    /**
     * Asks the MCU to switch the audio source.
     *
     * @param source a {@link Source} value
     */
    public void requestSource(int source) {
        write(TwCmd.SourceSwitch.receiveId, source);
    }
}
