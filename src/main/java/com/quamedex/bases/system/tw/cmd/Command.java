package com.quamedex.bases.system.tw.cmd;

/**
 * A TopWay command that can be listened to: TwUtilHelper.registerCmdHandler(handler, commands)
 * registers the handler for each command's receive id (the Message.what it arrives with).
 */
public interface Command {

    int receiveId();
}
