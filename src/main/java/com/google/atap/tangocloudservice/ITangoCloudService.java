/*
 * Defines a binder interface through which a client registers a callback object and pushes
 * location updates to a service, using a stub and proxy pair. On the calling side,
 * Stub.asInterface wraps a remote IBinder in a Proxy, whose methods write an interface token and
 * the arguments into a Parcel and send them under a numbered transaction code. On the service
 * side, Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * concrete implementation. Both sides must agree on the descriptor string, the transaction codes
 * and the argument layout.
 */
package com.google.atap.tangocloudservice;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface to communicate via binder between clients and
 * the Tango Cloud Service.
 *
 */
public interface ITangoCloudService extends IInterface {
    /**
     * Connect a client.
     * @param callbacks Callback interface to receive events from the service.
     *
     * @throws android.os.RemoteException
     */
    public void registerCallbacks(ITangoCloudServiceCallbacks callbacks) throws RemoteException;
    /**
     * Update client location.
     * @param location New location of the client.
     *
     * @throws android.os.RemoteException
     */
    public void updateLocation(Location location) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ITangoCloudService {
        /**
         * Token that the proxy writes first and enforceInterface checks in onTransact; a mismatch
         * on either side rejects the call.
         */
        private static final String DESCRIPTOR = "com.google.atap.tangocloudservice.ITangoCloudService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and onTransact dispatches on the raw
         * number, so reordering them breaks a peer that uses the current numbering.
         */
        static final int TRANSACTION_registerCallbacks = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updateLocation = IBinder.FIRST_CALL_TRANSACTION + 1;
        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface in
            // asInterface returns it directly to callers in the same process instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an ITangoCloudService interface,
         * generating a proxy if needed.
         */
        public static ITangoCloudService asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the implementation without any parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof ITangoCloudService))) {
                return ((ITangoCloudService)iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
            // Answers the framework's descriptor query with the same string the proxy writes.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_registerCallbacks: {
                data.enforceInterface(DESCRIPTOR);
                // The callback arrives as a binder and is turned back into an interface; a null
                // binder yields a null callbacks argument.
                ITangoCloudServiceCallbacks callbacks = ITangoCloudServiceCallbacks.Stub.asInterface(data.readStrongBinder());
                this.registerCallbacks(callbacks);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_updateLocation: {
                data.enforceInterface(DESCRIPTOR);
                Location location;
                // A leading int says whether a Location follows: 0 means null, and any other value
                // means a parcelled Location comes next, matching the 1 or 0 that the Proxy
                // writes.
                if ((0 != data.readInt())) {
                    location = Location.CREATOR.createFromParcel(data);
                } else {
                    location = null;
                }
                this.updateLocation(location);
                reply.writeNoException();
                return true;
            }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class for the bind stub.
         */
        private static class Proxy implements ITangoCloudService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallbacks(ITangoCloudServiceCallbacks callbacks)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callbacks object is sent as a null binder, which asInterface on the
                    // receiving side maps back to null.
                    _data.writeStrongBinder(((callbacks != null) ? callbacks.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_registerCallbacks, _data, _reply, 0);
                    // Rethrows here any exception that the service side wrote into the reply
                    // instead of writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, including when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void updateLocation(Location location) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((location != null)) {
                        _data.writeInt(1);
                        location.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_updateLocation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
