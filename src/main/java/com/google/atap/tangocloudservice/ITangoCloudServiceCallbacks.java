/*
 * Defines the reverse binder channel, through which the service calls back into the client to
 * announce a tile file path or an event id with an int value. The same stub and proxy pattern
 * applies: Proxy writes a string or two ints after the interface token, and Stub.onTransact reads
 * them in the same order and dispatches to the client's implementation. A client subclasses Stub
 * and passes it to ITangoCloudService.registerCallbacks, which sends it across as a binder.
 */
package com.google.atap.tangocloudservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for callbacks from the Tango Cloud Service.
 *
 */
public interface ITangoCloudServiceCallbacks extends IInterface {
    /**
     * Fired when a new tile is available.
     * @param filePath File path where the tile can be read.
     *
     * @throws RemoteException
     */
    public void onTileAvailable(String filePath) throws RemoteException;

    /**
     * Fired when a cloud event occurs.
     * @param eventId Id of the event.
     * @param value Argument associated to the event.
     *
     * @throws RemoteException
     */
    public void onCloudEvent(int eventId, int value) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ITangoCloudServiceCallbacks {
        /**
         * Must match the token written by Proxy, because enforceInterface rejects transactions
         * that carry a different one.
         */
        private static final String DESCRIPTOR = "com.google.atap.tangocloudservice.ITangoCloudServiceCallbacks";
        static final int TRANSACTION_onTileAvailable = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * Resolves to FIRST_CALL_TRANSACTION + 1, and both ends must use identical numbering.
         */
        static final int TRANSACTION_onCloudEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an ITangoCloudServiceCallbacks interface,
         * generating a proxy if needed.
         */
        public static ITangoCloudServiceCallbacks asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from the same process returns the local object, which avoids a round trip
            // through a Proxy.
            if (((iin!=null)&&(iin instanceof ITangoCloudServiceCallbacks))) {
                return ((ITangoCloudServiceCallbacks)iin);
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
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onTileAvailable: {
                data.enforceInterface(DESCRIPTOR);
                // The path is read back as a string and is null if the proxy wrote null.
                this.onTileAvailable(data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onCloudEvent: {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first int read becomes eventId
                // and the second becomes value, matching the write order in the proxy.
                this.onCloudEvent(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class for the bind stub.
         */
        private static class Proxy implements ITangoCloudServiceCallbacks {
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
            public void onTileAvailable(String filePath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, so a null path is sent as null.
                    _data.writeString(filePath);
                    mRemote.transact(Stub.TRANSACTION_onTileAvailable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onCloudEvent(int eventId, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order of these two writes must mirror the two reads in onTransact.
                    _data.writeInt(eventId);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_onCloudEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
