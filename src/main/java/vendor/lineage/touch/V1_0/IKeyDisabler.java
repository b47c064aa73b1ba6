/*
 * Defines a HIDL-style binder contract for reading and switching an enabled flag, with a client
 * side and a server side. Proxy turns each call into an HwParcel carrying an interface token and
 * arguments, sends it over the remote IHwBinder under a numeric transaction code, checks the reply
 * status and reads the result. Stub is the server base: onTransact matches the same codes,
 * enforces the token, calls the subclass's isEnabled/setEnabled or its own base-method answers,
 * and writes status 0 plus the result. The codes and parcel layouts in Proxy and Stub must stay in
 * step, or calls go unanswered or misread.
 */
package vendor.lineage.touch.V1_0;

import android.hidl.base.V1_0.DebugInfo;
import android.hidl.base.V1_0.IBase;
import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.NativeHandle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public interface IKeyDisabler extends IBase {
    /**
     * Written as the token of the two interface-specific calls, checked by the server, and matched
     * against the interfaceChain entries when a proxy is verified.
     */
    static final String kInterfaceName = "vendor.lineage.touch@1.0::IKeyDisabler";

    /**
     * Returns the in-process Stub as is when the binder owns one, otherwise wraps the binder in a
     * Proxy and keeps it only if the remote end lists this interface in its chain.
     */
    static IKeyDisabler asInterface(IHwBinder iHwBinder) {
        if (iHwBinder == null) {
            return null;
        }
        IHwInterface queryLocalInterface = iHwBinder.queryLocalInterface(kInterfaceName);
        // A local object under this name that is not an IKeyDisabler is treated like a remote
        // binder and goes through the Proxy check.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IKeyDisabler)) {
            IKeyDisabler proxy = new Proxy(iHwBinder);
            try {
                // One remote call; a remote end that answers only for the base interface yields a
                // chain without this name, so the loop ends and null is returned.
                for (String descriptor : proxy.interfaceChain()) {
                    if (descriptor.equals(kInterfaceName)) {
                        return proxy;
                    }
                }
            } catch (RemoteException unused) {
            }
            // Both a failed remote call and a chain without this name end here, so callers see
            // null rather than an exception.
            return null;
        }
        return (IKeyDisabler) queryLocalInterface;
    }

    static IKeyDisabler castFrom(IHwInterface iHwInterface) {
        // Goes through the binder rather than casting directly, so any IHwInterface backed by a
        // matching remote end can be converted.
        return iHwInterface == null ? null : asInterface(iHwInterface.asBinder());
    }

    static IKeyDisabler getService(String serviceName, boolean retry) throws RemoteException {
        // The retry flag is handed to HwBinder.getService unchanged; a null binder from the lookup
        // becomes a null result through asInterface.
        return asInterface(HwBinder.getService(kInterfaceName, serviceName, retry));
    }

    static IKeyDisabler getService(boolean retry) throws RemoteException {
        // Looks up the instance registered under the name "default".
        return getService("default", retry);
    }

    @Deprecated
    static IKeyDisabler getService(String serviceName) throws RemoteException {
        return asInterface(HwBinder.getService(kInterfaceName, serviceName));
    }

    @Deprecated
    static IKeyDisabler getService() throws RemoteException {
        return getService("default");
    }

    /**
     * Served under transaction code 1; the implementation's answer reaches the caller as a single
     * bool.
     */
    boolean isEnabled() throws RemoteException;

    /**
     * Served under code 2; the argument travels as one bool and the returned bool is whatever the
     * implementation reports.
     */
    boolean setEnabled(boolean enabled) throws RemoteException;

    /**
     * Client side: every method either forwards to the held binder or builds a request, transacts
     * synchronously (flag 0) or one-way (flag 1) and decodes the reply.
     */
    public static final class Proxy implements IKeyDisabler {
        private IHwBinder mRemote;

        public Proxy(IHwBinder iHwBinder) {
            // A null binder fails here at construction instead of on the first call.
            this.mRemote = Objects.requireNonNull(iHwBinder);
        }

        public IHwBinder asBinder() {
            return this.mRemote;
        }

        public String toString() {
            try {
                // Asks the remote end for its descriptor, so printing a proxy costs one
                // transaction.
                return interfaceDescriptor() + "@Proxy";
            } catch (RemoteException unused) {
                // Fallback text when the remote end cannot be reached.
                return "[class or subclass of vendor.lineage.touch@1.0::IKeyDisabler]@Proxy";
            }
        }

        public final boolean equals(Object obj) {
            // Equality is decided by HidlSupport rather than by comparing Proxy objects.
            return HidlSupport.interfacesEqual(this, obj);
        }

        public final int hashCode() {
            // Hashes by the underlying binder, in keeping with equals above.
            return asBinder().hashCode();
        }

        public boolean isEnabled() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IKeyDisabler.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // Code 1 must match the isEnabled case in Stub.onTransact.
                this.mRemote.transact(1, request, reply, 0);
                // Throws if the reply does not carry a success status, so the bool below is read
                // only from a successful reply.
                reply.verifySuccess();
                // The request's temporary storage is released only after the transaction has
                // returned.
                request.releaseTemporaryStorage();
                return reply.readBool();
            } finally {
                // The reply is released on both return and exception paths.
                reply.release();
            }
        }

        public boolean setEnabled(boolean enabled) throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IKeyDisabler.kInterfaceName);
            // The bool comes after the token, the same order Stub reads it in.
            request.writeBool(enabled);
            HwParcel reply = new HwParcel();
            try {
                // Code 2 pairs with the setEnabled case in Stub.onTransact.
                this.mRemote.transact(2, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                return reply.readBool();
            } finally {
                reply.release();
            }
        }

        public ArrayList<String> interfaceChain() throws RemoteException {
            HwParcel request = new HwParcel();
            // The base-interface calls from here on carry the IBase token, while only isEnabled
            // and setEnabled use this interface's token.
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // Stub answers this code with this interface's name followed by the base name;
                // asInterface relies on it.
                this.mRemote.transact(256067662, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                return reply.readStringVector();
            } finally {
                reply.release();
            }
        }

        public void debug(NativeHandle nativeHandle, ArrayList<String> arrayList) throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            // Writes the handle first and then the string list, matching the order Stub reads them
            // back in.
            request.writeNativeHandle(nativeHandle);
            request.writeStringVector(arrayList);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256131655, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        public String interfaceDescriptor() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // The returned string is what toString puts in front of "@Proxy".
                this.mRemote.transact(256136003, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                return reply.readString();
            } finally {
                reply.release();
            }
        }

        public ArrayList<byte[]> getHashChain() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256398152, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                ArrayList<byte[]> arrayList = new ArrayList<>();
                // Reads a 16-byte header, the same layout Stub writes: the element buffer is
                // linked at offset 0 and the count is stored at offset 8.
                HwBlob readBuffer = reply.readBuffer(16);
                int int32 = readBuffer.getInt32(8);
                // Reads the 32-byte elements as one buffer embedded in the header's parent; for a
                // count of 2 this reads 64 bytes.
                HwBlob readEmbeddedBuffer = reply.readEmbeddedBuffer(int32 * 32, readBuffer.handle(), 0, true);
                arrayList.clear();
                for (int i = 0; i < int32; i++) {
                    byte[] bArr = new byte[32];
                    // Element i starts at byte i*32, so with two entries the second is copied from
                    // bytes 32 to 63.
                    readEmbeddedBuffer.copyToInt8Array(i * 32, bArr, 32);
                    arrayList.add(bArr);
                }
                return arrayList;
            } finally {
                reply.release();
            }
        }

        public void setHALInstrumentation() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // one-way call, no reply to verify
                this.mRemote.transact(256462420, request, reply, 1);
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        public boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long cookie) throws RemoteException {
            // Registered on the local binder object directly, with no transaction.
            return this.mRemote.linkToDeath(deathRecipient, cookie);
        }

        /**
         * Returns normally once the remote end answers with a success status, and throws if the
         * call fails.
         */
        public void ping() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256921159, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        public DebugInfo getDebugInfo() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(257049926, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                DebugInfo debugInfo = new DebugInfo();
                // The DebugInfo fields are filled from the reply in the layout that Stub's
                // writeToParcel produces.
                debugInfo.readFromParcel(reply);
                return debugInfo;
            } finally {
                reply.release();
            }
        }

        public void notifySyspropsChanged() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // one-way call, no reply to verify
                this.mRemote.transact(257120595, request, reply, 1);
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        public boolean unlinkToDeath(IHwBinder.DeathRecipient deathRecipient) throws RemoteException {
            // Like linkToDeath, handled locally by the binder.
            return this.mRemote.unlinkToDeath(deathRecipient);
        }
    }

    /**
     * Server side: a subclass supplies isEnabled and setEnabled, registers itself and receives
     * calls through onTransact, while the base-interface methods are answered here.
     */
    public static abstract class Stub extends HwBinder implements IKeyDisabler {
        public IHwBinder asBinder() {
            return this;
        }

        public final ArrayList<String> interfaceChain() {
            // Most derived first: this interface's name, then the base name, the order asInterface
            // scans.
            return new ArrayList<>(Arrays.asList(new String[]{IKeyDisabler.kInterfaceName, IBase.kInterfaceName}));
        }

        /**
         * Does nothing unless a subclass overrides it, though the transaction still gets a success
         * reply.
         */
        public void debug(NativeHandle nativeHandle, ArrayList<String> arrayList) {
        }

        public final String interfaceDescriptor() {
            return IKeyDisabler.kInterfaceName;
        }

        public final ArrayList<byte[]> getHashChain() {
            // Returns one 32-byte entry per name in interfaceChain; onTransact rejects any entry
            // that is not 32 bytes.
            return new ArrayList<>(Arrays.asList(new byte[][]{new byte[]{-32, -31, 91, 23, 37, 8, 113, -102, 26, 22, -114, 87, 48, -48, -34, -2, -33, -89, -26, 108, 97, -60, -24, -27, -45, 4, 44, 33, 2, 119, 14, -99}, new byte[]{-20, Byte.MAX_VALUE, -41, -98, -48, 45, -6, -123, -68, 73, -108, 38, -83, -82, 62, -66, 35, -17, 5, 36, -13, -51, 105, 87, 19, -109, 36, -72, 59, 24, -54, 76}}));
        }

        public final void setHALInstrumentation() {
        }

        public final boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long cookie) {
            // Reports success without storing the recipient, since it belongs to the serving
            // process itself.
            return true;
        }

        public final void ping() {
        }

        public final DebugInfo getDebugInfo() {
            DebugInfo debugInfo = new DebugInfo();
            // The pid comes from HidlSupport; pointer and architecture are left as 0.
            debugInfo.pid = HidlSupport.getPidIfSharable();
            debugInfo.ptr = 0;
            debugInfo.arch = 0;
            return debugInfo;
        }

        public final void notifySyspropsChanged() {
            // On the server, a notification from a client switches on instrumentation in this
            // process.
            HwBinder.enableInstrumentation();
        }

        public final boolean unlinkToDeath(IHwBinder.DeathRecipient deathRecipient) {
            return true;
        }

        public IHwInterface queryLocalInterface(String descriptor) {
            // Only this interface's name resolves to the local object, so asInterface in the same
            // process returns the Stub itself.
            if (IKeyDisabler.kInterfaceName.equals(descriptor)) {
                return this;
            }
            return null;
        }

        public void registerAsService(String serviceName) throws RemoteException {
            // Publishes this object with the service manager under the given name, which is the
            // name getService looks up.
            registerService(serviceName);
        }

        public String toString() {
            return interfaceDescriptor() + "@Stub";
        }

        /**
         * Each case checks the token, calls the local method, writes status 0 and the result, and
         * sends; the two one-way codes send no reply.
         */
        public void onTransact(int code, HwParcel request, HwParcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws when the caller's token differs, so a mismatched client never reaches
                    // isEnabled.
                    request.enforceInterface(IKeyDisabler.kInterfaceName);
                    boolean isEnabled = isEnabled();
                    reply.writeStatus(0);
                    reply.writeBool(isEnabled);
                    reply.send();
                    return;
                case 2:
                    request.enforceInterface(IKeyDisabler.kInterfaceName);
                    // Reads the argument written by Proxy.setEnabled before the implementation is
                    // called.
                    boolean readBool = request.readBool();
                    boolean enabled = setEnabled(readBool);
                    reply.writeStatus(0);
                    reply.writeBool(enabled);
                    reply.send();
                    return;
                case 256067662:
                    request.enforceInterface(IBase.kInterfaceName);
                    ArrayList<String> interfaceChain = interfaceChain();
                    reply.writeStatus(0);
                    reply.writeStringVector(interfaceChain);
                    reply.send();
                    return;
                case 256131655:
                    request.enforceInterface(IBase.kInterfaceName);
                    debug(request.readNativeHandle(), request.readStringVector());
                    reply.writeStatus(0);
                    reply.send();
                    return;
                case 256136003:
                    request.enforceInterface(IBase.kInterfaceName);
                    String interfaceDescriptor = interfaceDescriptor();
                    reply.writeStatus(0);
                    reply.writeString(interfaceDescriptor);
                    reply.send();
                    return;
                case 256398152:
                    request.enforceInterface(IBase.kInterfaceName);
                    ArrayList<byte[]> hashChain = getHashChain();
                    reply.writeStatus(0);
                    // Builds the 16-byte header Proxy.getHashChain reads: buffer at offset 0,
                    // count at offset 8, and a false flag at offset 12.
                    HwBlob hwBlob = new HwBlob(16);
                    int size = hashChain.size();
                    hwBlob.putInt32(8, size);
                    hwBlob.putBool(12, false);
                    // One contiguous buffer of size*32 bytes; two hashes give 64 bytes.
                    HwBlob elementsBlob = new HwBlob(size * 32);
                    for (int index = 0; index < size; index++) {
                        long offset = index * 32;
                        byte[] bArr = hashChain.get(index);
                        // A null or wrong-length entry aborts the reply before anything is sent.
                        if (bArr == null || bArr.length != 32) {
                            throw new IllegalArgumentException("Array element is not of the expected length");
                        }
                        elementsBlob.putInt8Array(offset, bArr);
                    }
                    // Links the element buffer into the header at offset 0 before the header is
                    // written.
                    hwBlob.putBlob(0, elementsBlob);
                    reply.writeBuffer(hwBlob);
                    reply.send();
                    return;
                // One-way code: the server writes no status and sends no reply, in line with the
                // flag 1 used by the Proxy.
                case 256462420:
                    request.enforceInterface(IBase.kInterfaceName);
                    setHALInstrumentation();
                    return;
                // Unrecognized codes return without writing or sending a reply.
                default:
                    return;
                case 256921159:
                    request.enforceInterface(IBase.kInterfaceName);
                    ping();
                    reply.writeStatus(0);
                    reply.send();
                    return;
                case 257049926:
                    request.enforceInterface(IBase.kInterfaceName);
                    DebugInfo debugInfo = getDebugInfo();
                    reply.writeStatus(0);
                    debugInfo.writeToParcel(reply);
                    reply.send();
                    return;
                case 257120595:
                    request.enforceInterface(IBase.kInterfaceName);
                    // Also one-way, so no reply is sent after the notification runs.
                    notifySyspropsChanged();
                    return;
            }
        }
    }
}
