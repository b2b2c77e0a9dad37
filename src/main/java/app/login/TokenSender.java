/*
 * Pushes a Token to a bound service. Each sendToken binds through the shared ServiceBinder with
 * context. Once connected, it sends a message whose what is the static code and whose Bundle holds
 * the token under "data".
 */
package app.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import binder.BoundConnection;
import binder.ConnectionCallback;
import binder.ServiceBinder;

import cn.mellator.user.bean.Token;

public class TokenSender {
    /**
     * 消息最新Token对象
     */
    public static int messageWhat;
    /**
     * Not set in this class; bind receives whatever context has been assigned from outside.
     */
    public Context context;

    public TokenSender(int messageWhat) {
        TokenSender.messageWhat = messageWhat;
    }

    public void sendToken(Token token) {
        ServiceBinder.Holder.INSTANCE.bind(context, new ConnectionCallback() {
            @Override
            public void onConnected(BoundConnection connection) {
                Message message = Message.obtain();
                message.what = messageWhat;
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", token);
                // Setting the token's class loader on the Bundle lets it unparcel the Token type
                // on the receiving side.
                bundle.setClassLoader(token.getClass().getClassLoader());
                message.obj = bundle;
                connection.send(message, null);
            }
        });
    }
}
