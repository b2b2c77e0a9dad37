// Stand-in for the TopWay core's message service (com.tw.core/com.tw.core.model.MessageService, another app on the head unit) that the account service sends its tokens to: a Messenger that keeps every message it is sent.
package com.tw.core.model;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hand {@link #binder()} to the app's bind request (in Robolectric: ShadowApplication
 * .setComponentNameAndServiceForBindServiceForIntent); {@link #received} holds copies of the
 * messages (what 1002 mainland / 1003 overseas token, obj a Bundle with the token under "data").
 */
public final class MessageServiceStandIn {
    public static final List<Message> received = new CopyOnWriteArrayList<>();

    private MessageServiceStandIn() {
    }

    public static IBinder binder() {
        return new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                received.add(Message.obtain(msg));
            }
        }).getBinder();
    }
}
