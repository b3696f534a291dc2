/*
 * Carries print job status callbacks across processes over Binder. Stub is the receiving side: a
 * subclass implements the five callbacks, and onTransact unpacks each incoming Parcel by
 * transaction code and calls the matching method. Proxy is the calling side: each method writes
 * the interface token and arguments into a Parcel, sends it through the remote binder and waits
 * for the reply. asInterface picks between the two, so callers use the same interface either way.
 * Both sides must agree on DESCRIPTOR, the transaction codes and the order in which fields are
 * written and read.
 */
package com.solralio.peripherals;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDirectPrintListener extends IInterface {
    void started(String jobId) throws RemoteException;

    void block(String jobId, String reason) throws RemoteException;

    void cancel(String jobId) throws RemoteException;

    /**
     * On the wire the int comes last, after the job id and reason strings.
     */
    void failed(String jobId, String reason, int status) throws RemoteException;

    void complete(String jobId) throws RemoteException;

    abstract class Stub extends Binder implements IDirectPrintListener {
        private static final String DESCRIPTOR =
                "com.solralio.peripherals.IDirectPrintListener"; //$NON-NLS-1$
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, so failed is FIRST_CALL_TRANSACTION
         * + 3. Reordering or renumbering them changes the protocol, and both ends must be rebuilt
         * together.
         */
        static final int TRANSACTION_started = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_block = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_failed = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_complete = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when the
            // binder is used in its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDirectPrintListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls go straight to it with no
            // marshalling. Otherwise a Proxy wraps the binder. A null binder yields null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDirectPrintListener) {
                return (IDirectPrintListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Descriptor queries are answered without enforceInterface, since they carry no
                // interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_started: {
                    // Checks that the token written by the Proxy's writeInterfaceToken matches
                    // DESCRIPTOR before any arguments are read.
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    this.started(jobId);
                    // Tells the caller the call succeeded, so readException on its side returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_block: {
                    data.enforceInterface(DESCRIPTOR);
                    // Strings are read in the order the Proxy wrote them: job id first, then
                    // reason.
                    String jobId = data.readString();
                    String reason = data.readString();
                    this.block(jobId, reason);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    this.cancel(jobId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_failed: {
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    String reason = data.readString();
                    // The int is read after both strings, mirroring the Proxy's writeInt.
                    int status = data.readInt();
                    this.failed(jobId, reason, status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_complete: {
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    this.complete(jobId);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed above fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDirectPrintListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this wrapper, so it can be handed on or
                // linked for death notices.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void started(String printJobId) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printJobId);
                    // Flags 0 make this a blocking call that waits for the Stub's onTransact to
                    // finish. readException then rethrows any exception the remote side recorded
                    // in the reply.
                    mRemote.transact(Stub.TRANSACTION_started, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void block(String printJobId, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printJobId);
                    // The message goes after the job id, the order in which the Stub reads jobId
                    // and then reason.
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_block, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel(String printJobId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printJobId);
                    mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void failed(String printJobId, String message, int errorCode)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printJobId);
                    _data.writeString(message);
                    // The error code is written last, after both strings, where the Stub's readInt
                    // expects it.
                    _data.writeInt(errorCode);
                    mRemote.transact(Stub.TRANSACTION_failed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void complete(String printJobId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printJobId);
                    // Same pattern as started; only the transaction code differs, so the Stub's
                    // switch routes it to complete.
                    mRemote.transact(Stub.TRANSACTION_complete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
