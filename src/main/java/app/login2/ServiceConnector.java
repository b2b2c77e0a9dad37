/*
 * Binding starts in the constructor, so a connector is live once built. Each connect replaces
 * service with a fresh proxy and passes it to the callback. A disconnect or a dead binding sets it
 * to null, so service is null whenever no link is up.
 */
package app.login2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.account.ILoginService;

import cn.mellator.user.account.AccountService;
import cn.mellator.user.account.OsAccountService;

import util.Logger;
import util.OverseasChecker;

/**
 * Binds this app's account service for the device's region (OsAccountService overseas,
 * AccountService otherwise) as soon as it is built, and reports each connection. After a
 * disconnect the system reconnects by itself; a dead binding is bound again.
 */
public class ServiceConnector implements ServiceConnection {
    private static final String TAG = "ServiceConnector";

    public interface Callback {
        void onServiceConnected(ComponentName componentName, IBinder binder, ILoginService service);
    }

    public final Context context;
    public final LoginConfig config;
    public final Callback callback;
    public ILoginService service;

    public ServiceConnector(Context context, LoginConfig config, Callback callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
        // This runs before the caller gets the object back, so callback must already work; the
        // connection arrives later through onServiceConnected.
        bind();
    }

    public boolean bind() {
        // The region is checked on each bind, so a rebind after a dead binding uses the service
        // for the region at that moment.
        Class<?> target = OverseasChecker.isOverseas(context) ? OsAccountService.class : AccountService.class;
        Intent intent = new Intent(context, target);
        // BIND_AUTO_CREATE starts the service when it isn't running; a false result is only
        // logged.
        boolean bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        Logger.info(TAG, "bind %s %s", target.getSimpleName(), bound);
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // asInterface gives a proxy for a remote binder, or the local object when the service runs
        // in this process.
        service = ILoginService.Stub.asInterface(binder);
        Logger.info(TAG, "connected %s", name);
        callback.onServiceConnected(name, binder, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.warn(TAG, "disconnected %s", name);
        // The binding stays registered, so the system can reconnect it later through
        // onServiceConnected.
        service = null;
    }

    @Override
    public void onBindingDied(ComponentName name) {
        Logger.warn(TAG, "binding died %s", name);
        service = null;
        // The system doesn't revive a dead binding, so this connection is unbound and then bound
        // again.
        context.unbindService(this);
        bind();
    }
}
