package com.quamedex.bases.system.tw;

/**
 * Event options for the TopWay command channel, set in EnvHolder's settings.eventOpt.
 */
public class SystemEventOpt {

    /** Log every command that TwUtilHelper receives (hex id). */
    public boolean logReceiveCmd;

    public SystemEventOpt() {
    }

    public SystemEventOpt(boolean logReceiveCmd) {
        this.logReceiveCmd = logReceiveCmd;
    }
}
