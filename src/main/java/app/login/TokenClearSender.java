/*
 * Connection callback that sends a message carrying only TokenSender's static what code and no
 * data; LoginServiceImpl uses it as the token-cleared notice.
 */
package app.login;

import android.os.Message;

import binder.BoundConnection;
import binder.ConnectionCallback;

public class TokenClearSender implements ConnectionCallback {
    public TokenClearSender(TokenSender tokenSender) {
    }
    @Override
    public void onConnected(BoundConnection connection) {
        Message message = Message.obtain();
        message.what = TokenSender.messageWhat;
        connection.send(message, null);
    }
}
