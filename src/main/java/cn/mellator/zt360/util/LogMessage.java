/*
 * Listens for one message-queue command that asks the device for its logs. On that command it
 * acknowledges receipt, flushes the global logger and uploads the log directory through
 * LogMessageReport. start and stop add this listener to the shared MessageHolder list and remove
 * it, so commands are handled only between those two calls.
 */
package cn.mellator.zt360.util;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;

import listener.MessageListener;
import app.log.AbstractLogger;
import app.log.GlobalLogger;
import util.message.EmqMessage;
import util.message.MessageHolder;

import java.io.File;
import java.util.Objects;

public final class LogMessage implements MessageListener {

    private final Context context;
    private final LogMessageReport reporter;

    public LogMessage(Context context, LogMessageReport reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public int[] getMessageId() {
        return new int[]{
                9999,
        };
    }

    @Override
    public void receiveMessage(Message msg) { }

    @Override
    public void receiveAppMessage(Messenger messenger, String message) { }

    @Override
    public void receiveMqMessage(Messenger msg, EmqMessage emqMessage) {
        // Objects.equals tolerates a null msgId; every other id is ignored.
        if (Objects.equals(emqMessage.msgId, "0702")) {
            // 日志消息, 回复收到日志消息
            reporter.reportReceiveLogMessage(emqMessage.taskId);
            // 日志flush
            AbstractLogger delegate = GlobalLogger.delegate;
            if (delegate != null) {
                delegate.flush(true);
            }
            // 上传日志
            reporter.uploadLog(emqMessage.taskId, new File("/sdcard/zt360/xlog"));
        }
    }

    public final void start() {
        MessageHolder.messages.add(this);
    }

    public final void stop() {
        MessageHolder.messages.remove(this);
    }
}
