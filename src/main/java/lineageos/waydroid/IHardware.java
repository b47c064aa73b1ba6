/*
 * Defines a Binder interface for hardware requests and both ends of its transport: NFC and
 * Bluetooth toggles, suspend, reboot and two upgrade calls. A caller turns an IBinder into an
 * IHardware with Stub.asInterface. A Stub in the same process is returned as it is; otherwise a
 * Proxy writes each call's arguments into a Parcel and sends it with a per-method transaction
 * code. On the receiving side, Stub.onTransact reads the arguments back in the same order, calls
 * the concrete implementation, and writes an exception header and any result into the reply. A
 * process-wide default implementation, set once, serves calls the remote side does not handle.
 */
package lineageos.waydroid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method has a matching transaction code in Stub. Adding or reordering methods must keep the
 * codes and the argument order in step on both sides, or the two ends will misread each other's
 * parcels.
 */
public interface IHardware extends IInterface {

    /**
     * Returns an int status from the implementation; the proxy sends the flag as 1 or 0, and the
     * stub treats any non-zero int as true.
     */
    int enableNFC(boolean enable) throws RemoteException;
    int enableBluetooth(boolean enable) throws RemoteException;
    void suspend() throws RemoteException;
    void reboot() throws RemoteException;
    void upgrade(String gapps_path, int gapps_version, String android_path, int android_version) throws RemoteException;
    /**
     * Takes the same arguments as upgrade, but the version values travel as 64-bit longs, so the
     * two methods have different wire layouts and separate transaction codes.
     */
    void upgrade2(String gapps_path, long gapps_version_code, String android_path, long android_version_code) throws RemoteException;


    abstract class Stub extends Binder implements IHardware {
        /**
         * Interface token written at the head of every request and checked by enforceInterface;
         * the constructor attaches the same string as a literal, so both must change together.
         */
        private static final String DESCRIPTOR = "lineageos.waydroid.IHardware";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in method order, so enableNFC is +0 and
         * upgrade2 is +5; sender and receiver must agree on these numbers exactly.
         */
        static final int TRANSACTION_enableNFC = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_enableBluetooth = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_suspend = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_reboot = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_upgrade = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_upgrade2 = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public Stub(){
            // Registers this object under the descriptor so that queryLocalInterface finds it and
            // asInterface can skip the proxy for in-process callers.
            this.attachInterface((IInterface)this, "lineageos.waydroid.IHardware");
        }

        public static IHardware asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Non-null only when obj is a Binder in this process with this descriptor
                // attached, as a Stub subclass is.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

                if (iin != null && iin instanceof IHardware) {
                    return (IHardware) iin;
                } else {

                    // A remote or foreign binder is wrapped so that each call is marshalled
                    // through transact.
                    return new Proxy(obj);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_enableNFC: {
                    // Throws if the request does not start with this descriptor's token, so a
                    // parcel meant for another interface is never parsed.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int written by Proxy.enableNFC: 1 gives true and 0 gives false.
                    boolean _arg_enabled = data.readInt() != 0;
                    int _result = this.enableNFC(_arg_enabled);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_enableBluetooth: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg_enabled = data.readInt() != 0;
                    int _result = this.enableBluetooth(_arg_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_suspend: {
                    data.enforceInterface(DESCRIPTOR);
                    this.suspend();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reboot: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reboot();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_upgrade: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads must follow the proxy's write order exactly (string, int, string,
                    // int); swapping any pair shifts every later read.
                    String gapps_path = data.readString();
                    int gapps_version = data.readInt();
                    String android_path = data.readString();
                    int android_version = data.readInt();
                    this.upgrade(gapps_path, gapps_version, android_path, android_version);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_upgrade2: {
                    data.enforceInterface(DESCRIPTOR);
                    String gapps_path = data.readString();
                    // readLong pairs with writeLong in Proxy.upgrade2; reading an int here instead
                    // would consume only half of the value.
                    long gapps_version = data.readLong();
                    String android_path = data.readString();
                    long android_version = data.readLong();
                    this.upgrade2(gapps_path, gapps_version, android_path, android_version);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder, which handles framework codes and otherwise returns
            // false. That false is what sends a calling proxy to the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Throws IllegalStateException if a fallback is already stored, even when impl is null.
         * Otherwise it stores impl and returns true, or returns false for null without changing
         * anything.
         */
        public static boolean setDefaultImpl(IHardware impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IHardware getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IHardware {
            /**
             * Shared by all proxies in the process, and read through Stub.getDefaultImpl on each
             * call that the remote side does not handle.
             */
            public static IHardware sDefaultImpl;
            /**
             * Binder of the remote end; asBinder hands it back so callers reach the underlying
             * object rather than this wrapper.
             */
            private IBinder mRemote;

            Proxy(IBinder remote){
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public int enableNFC(boolean enabled) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including early returns and thrown exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    // Flags of 0 make this a blocking two-way call; transact returns false when
                    // the remote onTransact did not handle the code.
                    boolean _status = this.mRemote.transact(TRANSACTION_enableNFC, _data, _reply, 0);

                    // Falls back only when the remote rejected the code and a default exists; with
                    // no default, readException still runs on the reply and the int is read from
                    // it.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                    // The fallback's value replaces the remote reply; if the registered fallback
                    // is IHardware.Default, this is 0.
                    _result = Stub.getDefaultImpl().enableNFC(enabled);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public int enableBluetooth(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as enableNFC, but a separate code routes the call to
                    // enableBluetooth on the stub.
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_enableBluetooth, _data, _reply, 0);

                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().enableBluetooth(enabled);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            @Override
            public void suspend() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_suspend, _data, _reply, 0);

                    // Suspend has no reply payload, so readException only rethrows an exception
                    // the stub reported.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().suspend();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void reboot() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_reboot, _data, _reply, 0);

                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().reboot();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void upgrade(String gapps_path, int gapps_version, String android_path, int android_version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gapps_path);
                    _data.writeInt(gapps_version);
                    _data.writeString(android_path);
                    _data.writeInt(android_version);
                    // The four arguments go in string, int, string, int order to match the reads
                    // in Stub.onTransact.
                    boolean _status = this.mRemote.transact(TRANSACTION_upgrade, _data, _reply, 0);

                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().upgrade(gapps_path, gapps_version, android_path, android_version);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void upgrade2(String gapps_path, long gapps_version_code, String android_path, long android_version_code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gapps_path);
                    _data.writeLong(gapps_version_code);
                    _data.writeString(android_path);
                    _data.writeLong(android_version_code);
                    boolean _status = this.mRemote.transact(TRANSACTION_upgrade2, _data, _reply, 0);

                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    // The fallback receives the caller's original arguments, not values read back
                    // from the parcel.
                    Stub.getDefaultImpl().upgrade2(gapps_path, gapps_version_code, android_path, android_version_code);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing and returns 0 from every int method. asBinder returns null because no binder
     * backs it, so it can serve as a setDefaultImpl fallback or as a local placeholder.
     */
    class Default implements IHardware {
        public int enableNFC(boolean enabled) throws RemoteException { return 0; }
        public int enableBluetooth(boolean enabled) throws RemoteException { return 0; }
        public void suspend() throws RemoteException {}
        public void reboot() throws RemoteException {}
        public void upgrade(String gapps_path, int gapps_version, String android_path, int android_version) throws RemoteException {}
        public void upgrade2(String gapps_path, long gapps_version_code, String android_path, long android_version_code) throws RemoteException {}

        public IBinder asBinder() { return null; }
    }
}
