/*
 * Binder glue for a callback interface: Stub receives transactions and dispatches them by code,
 * while Proxy marshals register and unregister calls into parcels for a remote binder. asInterface
 * returns the local object when the binder lives in this process and wraps it in a Proxy
 * otherwise. Codes 1 and 2 carry a callback binder; codes 3 to 12 carry vehicle events as ints,
 * forwarded to a listener reached through VehicleServiceClient.CallbackStub. Both sides must use
 * the same descriptor, code numbers and argument order.
 */
package app.avm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vehicle.VehicleServiceClient;

public interface AvmCallback extends IInterface {
	
	void register(AvmCallback cb) throws RemoteException;
	
	void unregister(AvmCallback cb) throws RemoteException;
	
	public static abstract class Stub extends Binder implements AvmCallback{
		
		public Stub(){
			// Attaching this object under the descriptor lets queryLocalInterface find it, so
			// same-process callers get the object itself instead of a Proxy.
			this.attachInterface(this, "com.wwc2.avm360.ICallback");
		}
		
		public static AvmCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A non-null result means the binder is local; a binder from another process has no
			// local interface and falls through to a Proxy.
			IInterface iin = obj.queryLocalInterface("com.wwc2.avm360.ICallback");
			if (iin != null && iin instanceof AvmCallback) {
				return (AvmCallback) iin;
			}
			return new Proxy(obj);
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Every branch checks the descriptor first, reads arguments in the exact order the
			// sender wrote them, then writes no-exception to the reply; unknown codes go to
			// Binder's default handling.
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString("com.wwc2.avm360.ICallback");
					return true;
				case 1:
					data.enforceInterface("com.wwc2.avm360.ICallback");
					// The incoming binder goes back through asInterface, so a null binder reaches
					// register as null.
					this.register(AvmCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case 2:
					data.enforceInterface("com.wwc2.avm360.ICallback");
					this.unregister(AvmCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;	
				case 3: {
					// Codes 3 to 12 cast this stub to VehicleServiceClient.CallbackStub, so they
					// work only on that subclass; any other Stub throws ClassCastException here.
					data.enforceInterface("com.wwc2.avm360.ICallback");
					int _arg0 = data.readInt();
					((VehicleServiceClient.CallbackStub) this).client.listener.onReverse(_arg0);
					reply.writeNoException();
					return true;
				}
				case 4:{
					 data.enforceInterface("com.wwc2.avm360.ICallback");
					 int _arg0 = data.readInt();
					 ((VehicleServiceClient.CallbackStub) this).client.listener.onLRReverse(_arg0);
					 reply.writeNoException();
					 return true;
				}
				case 5: {
						data.enforceInterface("com.wwc2.avm360.ICallback");
						int _arg0 = data.readInt();
						int _arg1 = data.readInt();
						int _arg2 = data.readInt();
						int _arg3 = data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onRRadar(_arg0, _arg1, _arg2, _arg3);
						reply.writeNoException();
						return true;
				}
				case 6: {
						data.enforceInterface("com.wwc2.avm360.ICallback");
						int _arg0 = data.readInt();
						int _arg1 = data.readInt();
						int _arg2 = data.readInt();
						int _arg3 = data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onFRadar(_arg0, _arg1, _arg2, _arg3);
						reply.writeNoException();
						return true;
				}
				case 7: {
						data.enforceInterface("com.wwc2.avm360.ICallback");
						int _arg0 = data.readInt();
						int _arg1 = data.readInt();
						int _arg2 = data.readInt();
						int _arg3 = data.readInt();
						int _arg4 = data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onRRadarRange(_arg0, _arg1, _arg2, _arg3, _arg4);
						reply.writeNoException();
						return true;
				}
				case 8:{
						data.enforceInterface("com.wwc2.avm360.ICallback");
						int _arg0 = data.readInt();
						int _arg1 = data.readInt();
						int _arg2 = data.readInt();
						int _arg3 = data.readInt();
						int _arg4 = data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onFRadarRange(_arg0, _arg1, _arg2, _arg3, _arg4);
						reply.writeNoException();
						return true;
				}
				case 9:{
						data.enforceInterface("com.wwc2.avm360.ICallback");
						int _arg0 = data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onAngle(_arg0);
						reply.writeNoException();
						return true;
				}
				case 10:{
						data.enforceInterface("com.wwc2.avm360.ICallback");
						// Booleans travel as ints: 0 reads as false and any other value, such as 1
						// or 2, as true.
						boolean _arg0 = 0 != data.readInt();
						boolean _arg1 = 0 != data.readInt();
						boolean _arg2 = 0 != data.readInt();
						boolean _arg3 = 0 != data.readInt();
						boolean _arg4 = 0 != data.readInt();
						boolean _arg5 = 0 != data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onDoor(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
						reply.writeNoException();
						return true;
				}
				case 11:{
						data.enforceInterface("com.wwc2.avm360.ICallback");
						boolean _arg0 = 0 != data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onAcc(_arg0);
						reply.writeNoException();
						return true;
				}
				case 12:{
						data.enforceInterface("com.wwc2.avm360.ICallback");
						boolean _arg0 = 0 != data.readInt();
						((VehicleServiceClient.CallbackStub) this).client.listener.onRecordStatus(_arg0);
						reply.writeNoException();
						return true;
				}
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}
		
		public static class Proxy implements AvmCallback {
			
			public IBinder remote;
			
			public Proxy(IBinder remote){
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void register(AvmCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.wwc2.avm360.ICallback");
					// The callback is cast to Stub, so it must be a local Stub; a null callback
					// writes a null binder.
					_data.writeStrongBinder(cb != null ? (Stub) cb : null);
					// Flags 0 make this a blocking two-way call; readException then rethrows any
					// exception the remote side wrote into the reply.
					remote.transact(1,_data, _reply, 0);
					_reply.readException();
					} 
					finally {
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
					}
				
				
			}

			@Override
			public void unregister(AvmCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.wwc2.avm360.ICallback");
					_data.writeStrongBinder(cb != null ? (Stub) cb : null);
					// Same marshalling as register, but code 2 makes the receiving Stub route it
					// to unregister.
					remote.transact(2,_data, _reply, 0);
					_reply.readException();
					} 
					finally {
					_reply.recycle();
					_data.recycle();
					}
				
				
			}
			
		}
		
	}
}
