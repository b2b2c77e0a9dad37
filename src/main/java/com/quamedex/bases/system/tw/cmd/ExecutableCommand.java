package com.quamedex.bases.system.tw.cmd;

import com.quamedex.bases.system.tw.TwUtilHelper;

/**
 * A command that writes to the TopWay channel itself; ExecutableCommandKt.run(command) opens the
 * shared helper and hands it to {@link #execute(TwUtilHelper)}.
 */
public interface ExecutableCommand {

    void execute(TwUtilHelper helper);
}
