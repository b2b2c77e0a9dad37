/*
 * Connects to a remote AvmCallback service and registers a local stub with it. When connected, the
 * connection wraps the binder with Stub.asInterface, creates a CallbackStub and registers it; on
 * disconnect it unregisters that same stub.
 */
package vehicle;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.avm.AvmCallback;

public class VehicleServiceClient {
    /**
     * Proxy to the bound service; it stays null until onServiceConnected runs.
     */
    public AvmCallback service = null;
    /**
     * The same instance is passed to unregister, so replacing it while connected would unregister
     * a different object.
     */
    public AvmCallback.Stub callback = null;
    public static VehicleServiceClient instance = null;
    public VehicleListener listener = null;


    public class CallbackStub extends  AvmCallback.Stub{

        /** The client this stub hands incoming car events to, through its listener. */
        public final VehicleServiceClient client = VehicleServiceClient.this;

        @Override
        public void register(AvmCallback callback) {

        }

        @Override
        public void unregister(AvmCallback callback) {

        }
    }

    /**
     * Android invokes these callbacks on the main thread after binding or losing the service.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VehicleServiceClient.this.service = AvmCallback.Stub.asInterface(service);
            callback = new CallbackStub();
            try {
                VehicleServiceClient.this.service.register(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // Uses the proxy saved on connect; a RemoteException is only logged.
                service.unregister(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
}
