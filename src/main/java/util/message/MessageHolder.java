/*
 * Exposes one shared instance and a static, mutable list of message listeners that any code
 * reaching this class can change.
 */
package util.message;

import java.util.ArrayList;
import java.util.List;

import listener.MessageListener;

public class MessageHolder {
    public static MessageHolder INSTANCE = new MessageHolder();
    public static List<MessageListener> messages = new ArrayList();
}
