package listener;

import android.os.Message;
import android.os.Messenger;

import util.message.EmqMessage;

/**
 * A receiver of the messages that MessengerService routes by id (MessageHolder.listeners).
 */
public interface MessageListener {
    /** The message ids this listener takes. */
    int[] getMessageId();

    void receiveMessage(Message msg);

    /** A message from another app, its "data" string. */
    void receiveAppMessage(Messenger messenger, String message);

    /** A message pushed from the backend. */
    void receiveMqMessage(Messenger messenger, EmqMessage message);
}
