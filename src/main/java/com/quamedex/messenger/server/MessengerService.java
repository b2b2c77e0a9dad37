package com.quamedex.messenger.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import listener.MessageListener;
import util.message.ByteUtils;
import util.message.EmqMessage;
import util.message.MessageHolder;

/**
 * Bound service that hands clients a Messenger. Each incoming message goes to every listener in
 * MessageHolder.messages whose ids include msg.what.
 */
public class MessengerService extends Service {

    private static final String TAG = "MessengerService";
    private Messenger mMessenger;

    @Override
    public IBinder onBind(Intent intent) {
        // mMessenger is set in onCreate, which the framework runs before any onBind.
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler uses the looper of the thread running onCreate, which is the main thread, so
        // every listener callback runs there.
        mMessenger = new Messenger(new MessageHandler(this, MessageHolder.INSTANCE));
    }

    public static class MessageHandler extends Handler {

        public MessageHolder router;
        public Context context;

        public MessageHandler(Context context, MessageHolder router) {
            this.router = router;
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(TAG, "handleMessage " + msg);
            int what = msg.what;
            Object obj = msg.obj;
            // Id 9999 carries an encoded message in the Bundle's "data" string. Other
            // ids pass that string through raw. A 9999 message is parsed and throttled
            // once, then handed to every listener on the id.
            EmqMessage emqMessage = null;
            if (what == 9999 && obj instanceof Bundle) {
                String data = ((Bundle) obj).getString("data");
                // Data of 22 characters or fewer, or any parse failure, leaves
                // emqMessage null, and the listeners then get nothing.
                try {
                    // fixed-width header (4 + 10 chars, 8 hex digits) followed by a URL-safe Base64 payload
                    if (!TextUtils.isEmpty(data) && data.length() > 22) {
                        String type = data.substring(0, 4);
                        String id = data.substring(4, 14);
                        String hexInterval = data.substring(14, 22);
                        byte[] intervalBytes;
                        if (hexInterval != null && !"".equals(hexInterval)) {
                            int length = hexInterval.length() / 2;
                            intervalBytes = new byte[length];
                            char[] hexChars = hexInterval.toCharArray();
                            for (int index = 0; index < length; index++) {
                                int charIndex = index * 2;
                                // Only uppercase hex digits map to their values. For
                                // example, "0000003C" gives {0x00, 0x00, 0x00,
                                // 0x3C}.
                                intervalBytes[index] = (byte) ((byte) "0123456789ABCDEF".indexOf(hexChars[charIndex]) << 4
                                        | (byte) "0123456789ABCDEF".indexOf(hexChars[charIndex + 1]));
                            }
                        } else {
                            intervalBytes = null;
                        }
                        // The header interval is in seconds. Multiplying by 1000
                        // gives milliseconds, comparable with currentTimeMillis.
                        long interval = ByteUtils.readUnsigned(intervalBytes, 4) * 1000;
                        String encodedContent = data.substring(22);
                        // A malformed Base64 payload throws here and is caught
                        // below, which drops the message.
                        String content = new String(Base64.decode(encodedContent, Base64.URL_SAFE), "UTF-8");
                        emqMessage = new EmqMessage(type, id, interval, content);
                    } else {
                        emqMessage = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emqMessage = null;
                }
                if (emqMessage != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Throttle state is kept per type+id through "base_sp".
                    String key = emqMessage.msgId + emqMessage.taskId;
                    if (emqMessage.msgTime > 0L) {
                        // With no stored time, lastTime is 0, so the first message
                        // for a key always passes.
                        long lastTime = context.getSharedPreferences("base_sp", 0).getLong(key, 0L);
                        long realInterval = currentTimeMillis - lastTime;
                        Log.i("MessageDeliver", "request interval " + emqMessage.msgTime
                                + " real interval " + realInterval);
                        if (realInterval < emqMessage.msgTime) {
                            // A throttled message does not update the timestamp,
                            // so the interval counts from the last delivered
                            // message. No listener gets it.
                            return;
                        }
                    }
                    // The time is stored even when interval is 0.
                    SharedPreferences.Editor editor = context.getSharedPreferences("base_sp", 0).edit();
                    editor.putLong(key, currentTimeMillis);
                    editor.apply();
                }
            }
            for (MessageListener listener : MessageHolder.messages) {
                int[] messageIds = listener.getMessageId();
                // A listener that lists the same id twice is called twice for one message.
                for (int messageId : messageIds) {
                    if (messageId == what) {
                        if (what == 9999) {
                            if (obj instanceof Bundle) {
                                if (emqMessage != null) {
                                    listener.receiveMqMessage(msg.replyTo, emqMessage);
                                }
                            } else {
                                // A 9999 message without a Bundle falls back to the plain
                                // callback.
                                listener.receiveMessage(msg);
                            }
                        } else {
                            if (obj instanceof Bundle) {
                                // The string is null when the Bundle has no "data" entry.
                                listener.receiveAppMessage(msg.replyTo, ((Bundle) obj).getString("data"));
                            } else {
                                listener.receiveMessage(msg);
                            }
                        }
                    }
                }
            }
        }
    }
}
