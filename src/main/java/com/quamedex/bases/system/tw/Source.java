package com.quamedex.bases.system.tw;

/**
 * Audio sources that can be requested from the TopWay MCU. The value is the argument of the
 * source-switch command {@link TwCmd#SourceSwitch} (0x9E0A): 5 = local radio, 6 = audio-video,
 * as TS7 writes them.
 */
public enum Source {
    Radio(5),
    AudioVideo(6);

    public final int value;

    Source(int value) {
        this.value = value;
    }
}
