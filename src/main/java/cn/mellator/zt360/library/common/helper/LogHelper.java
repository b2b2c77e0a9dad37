/*
 * Listens for message id 9999 and acts only in the MQ callback; the raw Message and app-message
 * callbacks have empty bodies. In that callback, msgId "0700" has its content parsed as JSON to
 * read the status field, and any other id is compared against "0701".
 */
package cn.mellator.zt360.library.common.helper;

import util.message.EmqMessage;

import android.os.Message;
import android.os.Messenger;

import listener.MessageListener;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogHelper implements MessageListener {

    @Override
    public void receiveMessage(final Message msg) {

    }

    @Override
    public void receiveAppMessage(final Messenger messenger, final String message) {

    }

    @Override
    public void receiveMqMessage(final Messenger messenger, final EmqMessage message) {
        // A null message fails this check and goes to the else branch, which also null-guards, so
        // no NullPointerException is thrown there.
        if (Intrinsics.areEqual(message == null ? null : message.msgId, "0700")) {
            try {
                // Content that is not valid JSON throws JSONException, which the catch below
                // swallows.
                new JSONObject(message.content).optString("status");
            } catch (JSONException e) {
            }
        } else {
            String id = message == null ? null : message.msgId;
            Intrinsics.areEqual(id, "0701");
        }
    }

    @Override
    public int[] getMessageId() {
        return new int[]{9999};
    }
}
