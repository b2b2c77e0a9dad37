package com.quamedex.bases.system.tw;

import com.quamedex.bases.system.tw.cmd.Command;

/**
 * The TopWay commands this module opens and listens to. TwUtilHelper opens one channel per
 * constant ({@link #openId}, in declaration order); a command arrives as a Message whose what is
 * {@link #receiveId}.
 */
public enum TwCmd implements Command {
    /** Switches the audio source; arg1 is a {@link Source} value (5 radio, 6 audio-video). */
    SourceSwitch((short) 0x9E0A),
    /** Audio-video input: TS7 writes (192, 0) to it before switching the source to AV. */
    AudioVideoSource((short) 0x9E0B),
    /** ACC state; arg1 1 = on, 0 = off (the same id as android.tw.john.TWCan.ACC). */
    Acc((short) 0xCA07);

    public final short openId;

    public final int receiveId;

    TwCmd(short openId) {
        this.openId = openId;
        this.receiveId = openId & 0xFFFF;
    }

    @Override
    public int receiveId() {
        return receiveId;
    }
}
