/*
 * Carries desktop-mode commands across a Binder boundary: creating, activating and removing desks,
 * showing, minimizing and moving tasks, split-select notices, listener registration and intent
 * launches. A caller gets an IDesktopMode from Stub.asInterface. In the service's own process that
 * is the Stub subclass itself; elsewhere it is a Proxy that flattens each call's arguments into a
 * Parcel and sends it under a numeric transaction code. Stub.onTransact maps the code back to a
 * method, reads the arguments in the order the Proxy wrote them and calls the implementation. Most
 * calls are one-way; the rest block and return success or an exception.
 */
package com.android.wm.shell.desktopmode.api;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.window.RemoteTransition;

import com.android.wm.shell.desktopmode.IDesktopTaskListener;
import com.android.wm.shell.desktopmode.IMoveToDesktopCallback;
import com.android.wm.shell.shared.desktopmode.DesktopModeTransitionSource;
import com.android.wm.shell.shared.desktopmode.DesktopTaskToFrontReason;

/**
 * The methods declared here are the single contract shared by Stub, Proxy and Default; adding,
 * removing or reordering arguments of one means changing the transaction table, onTransact and the
 * Proxy together.
 */
public interface IDesktopMode extends IInterface {
    /**
     * Written as the first token of every request by the Proxy and checked by onTransact, so both
     * sides must carry the same string; on a mismatch enforceInterface throws a SecurityException
     * instead of dispatching.
     */
    public static final String DESCRIPTOR = "com.android.wm.shell.desktopmode.api.IDesktopMode";

    /**
     * Sent one-way by the Proxy, so a remote caller returns before the implementation runs and
     * never sees an exception it throws.
     */
    public void createDesk(int displayId) throws RemoteException;

    /**
     * deskId and displayId are both ints separated by the transition on the wire too; swapping
     * them in only one of Proxy or onTransact would still parse but deliver the wrong ids.
     */
    public void activateDesk(
            int deskId,
            RemoteTransition remoteTransition,
            int displayId,
            DesktopModeTransitionSource transitionSource) throws RemoteException;

    public void removeDesk(
            int deskId, DesktopModeTransitionSource transitionSource) throws RemoteException;

    public void removeAllDesks(DesktopModeTransitionSource transitionSource)
            throws RemoteException;

    /**
     * One of the blocking calls: a remote caller waits until the implementation returns, and an
     * exception reported in the reply is rethrown to it. displayId comes before deskId here, the
     * reverse of activateDesk.
     */
    public void showDesktopApps(
            int displayId,
            RemoteTransition remoteTransition,
            int deskId,
            DesktopModeTransitionSource transitionSource) throws RemoteException;

    @Deprecated
    public void stashDesktopApps(int displayId) throws RemoteException;

    @Deprecated
    public void hideStashedDesktopApps(int displayId) throws RemoteException;

    public void showDesktopApp(
            int taskId,
            RemoteTransition remoteTransition,
            DesktopTaskToFrontReason transitionReason) throws RemoteException;

    public void minimizeDesktopApp(int taskId) throws RemoteException;

    /**
     * The transition source precedes the remote transition here and in moveToDesktop, the opposite
     * of activateDesk and showDesktopApps, so each Proxy method and its onTransact case must be
     * kept in step individually.
     */
    public void moveToFullscreen(
            int taskId,
            DesktopModeTransitionSource transitionSource,
            RemoteTransition remoteTransition) throws RemoteException;

    /**
     * The task info crosses as a typed Parcelable, so the implementation receives its own rebuilt
     * copy when called remotely, and null when the caller passed null.
     */
    public void onDesktopSplitSelectChoice(ActivityManager.RunningTaskInfo taskInfo)
            throws RemoteException;

    public void onSplitSelectAnimationStarted(int taskId) throws RemoteException;

    /**
     * The listener travels as a Binder object and is rebuilt on the service side by
     * IDesktopTaskListener.Stub.asInterface, which is what lets the service call back into the
     * caller later; the call itself is one-way.
     */
    public void setTaskListener(IDesktopTaskListener listener) throws RemoteException;

    /**
     * Blocking, unlike moveToFullscreen; the callback travels as a Binder object, so the
     * implementation can still call it after this call has returned.
     */
    public void moveToDesktop(
            int taskId,
            DesktopModeTransitionSource transitionSource,
            RemoteTransition remoteTransition,
            IMoveToDesktopCallback callback) throws RemoteException;

    @Deprecated
    public void removeDefaultDeskInDisplay(
            int displayId,
            DesktopModeTransitionSource transitionSource) throws RemoteException;

    public void moveToExternalDisplay(
            int taskId,
            DesktopModeTransitionSource transitionSource) throws RemoteException;

    /**
     * Blocking; pendingIntent and bundle are written as typed objects, so either may be null on
     * the caller's side and then arrives as null.
     */
    public void startLaunchIntentTransition(PendingIntent pendingIntent, Bundle bundle, int launchDisplayId)
            throws RemoteException;

    /**
     * Service-side base class: a subclass supplies the IDesktopMode methods, and Binder delivers
     * each incoming request to onTransact, which decodes it and calls those methods.
     */
    abstract public static class Stub extends Binder implements IDesktopMode {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed offset in declaration order, e.g.
         * moveToDesktop is FIRST_CALL_TRANSACTION + 13; a Proxy and a Stub built from different
         * tables would route a request to the wrong method, so an offset must never be given to
         * another method.
         */
        static final int TRANSACTION_createDesk = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_activateDesk = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_removeDesk = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_removeAllDesks = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_showDesktopApps = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_stashDesktopApps = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_hideStashedDesktopApps = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_showDesktopApp = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_minimizeDesktopApp = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_moveToFullscreen = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onDesktopSplitSelectChoice = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onSplitSelectAnimationStarted = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setTaskListener = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_moveToDesktop = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_removeDefaultDeskInDisplay = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_moveToExternalDisplay = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_startLaunchIntentTransition = (IBinder.FIRST_CALL_TRANSACTION + 16);

        /**
         * Registers this object as the local owner of DESCRIPTOR, which is what lets asInterface
         * give callers in the same process this object instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into an IDesktopMode: null stays null, a binder owned in this process
         * yields the implementation for direct calls, and any other binder is wrapped in a new
         * Proxy that marshals every call.
         */
        public static IDesktopMode asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // queryLocalInterface returns the object registered by attachInterface only when
                // the binder lives in this process; a binder from another process returns null
                // here.
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check sends a local owner that does not implement this interface
                // to the Proxy branch instead of a failing cast.
                if (iInterface != null && iInterface instanceof IDesktopMode) {
                    return (IDesktopMode) iInterface;
                } else {
                    // A new Proxy is built on every call, so two calls with the same binder give
                    // two distinct objects that compare unequal.
                    return new Proxy(iBinder);
                }
            }
        }

        /**
         * Decodes one incoming request: each case reads the arguments in exactly the order the
         * matching Proxy method wrote them, rejects trailing bytes, calls the implementation and
         * returns true to mark the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application call codes carry the interface token; system codes outside this
            // range, such as the interface-descriptor query, skip the check and reach
            // Binder.onTransact below.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Cases for one-way codes write nothing to reply, because the Proxy sends those with
            // FLAG_ONEWAY and a null reply Parcel.
            switch (code) {
                case TRANSACTION_createDesk: {
                    int displayId = data.readInt();
                    // Throws if the request still holds unread bytes, so a request carrying more
                    // arguments than this Stub expects is rejected instead of partly read.
                    data.enforceNoDataAvail();
                    createDesk(displayId);
                    return true;
                }
                case TRANSACTION_activateDesk: {
                    int deskId = data.readInt();
                    // readTypedObject first reads a presence flag, so a null RemoteTransition from
                    // the Proxy arrives as null; implementations must accept null in this and
                    // every other typed argument.
                    RemoteTransition remoteTransition = data.readTypedObject(RemoteTransition.CREATOR);
                    int displayId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    activateDesk(deskId, remoteTransition, displayId, transitionSource);
                    return true;
                }
                case TRANSACTION_removeDesk: {
                    int deskId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    removeDesk(deskId, transitionSource);
                    return true;
                }
                case TRANSACTION_removeAllDesks: {
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    removeAllDesks(transitionSource);
                    return true;
                }
                case TRANSACTION_showDesktopApps: {
                    int displayId = data.readInt();
                    RemoteTransition remoteTransition = data.readTypedObject(RemoteTransition.CREATOR);
                    int deskId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    showDesktopApps(displayId, remoteTransition, deskId, transitionSource);
                    // Reached only when the implementation returns normally; if it throws, this
                    // line is skipped and the exception propagates out of onTransact. The Proxy's
                    // readException consumes this marker and returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stashDesktopApps: {
                    int displayId = data.readInt();
                    data.enforceNoDataAvail();
                    stashDesktopApps(displayId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideStashedDesktopApps: {
                    int displayId = data.readInt();
                    data.enforceNoDataAvail();
                    hideStashedDesktopApps(displayId);
                    reply.writeNoException();
                    return true;
                }
                // One-way, like most task moves; no reply is written even though the transition
                // and reason are both read.
                case TRANSACTION_showDesktopApp: {
                    int taskId = data.readInt();
                    RemoteTransition remoteTransition = data.readTypedObject(RemoteTransition.CREATOR);
                    DesktopTaskToFrontReason transitionReason = data.readTypedObject(DesktopTaskToFrontReason.CREATOR);
                    data.enforceNoDataAvail();
                    showDesktopApp(taskId, remoteTransition, transitionReason);
                    return true;
                }
                case TRANSACTION_minimizeDesktopApp: {
                    int taskId = data.readInt();
                    data.enforceNoDataAvail();
                    minimizeDesktopApp(taskId);
                    return true;
                }
                case TRANSACTION_moveToFullscreen: {
                    int taskId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    RemoteTransition remoteTransition = data.readTypedObject(RemoteTransition.CREATOR);
                    data.enforceNoDataAvail();
                    moveToFullscreen(taskId, transitionSource, remoteTransition);
                    return true;
                }
                case TRANSACTION_onDesktopSplitSelectChoice: {
                    ActivityManager.RunningTaskInfo taskInfo = data.readTypedObject(ActivityManager.RunningTaskInfo.CREATOR);
                    data.enforceNoDataAvail();
                    onDesktopSplitSelectChoice(taskInfo);
                    return true;
                }
                case TRANSACTION_onSplitSelectAnimationStarted: {
                    int taskId = data.readInt();
                    data.enforceNoDataAvail();
                    onSplitSelectAnimationStarted(taskId);
                    return true;
                }
                case TRANSACTION_setTaskListener: {
                    // The listener arrives as a raw binder and is rebuilt by
                    // IDesktopTaskListener.Stub.asInterface before the implementation sees it.
                    IDesktopTaskListener listener = IDesktopTaskListener.Stub.asInterface(data.readStrongBinder());
                    data.enforceNoDataAvail();
                    setTaskListener(listener);
                    return true;
                }
                case TRANSACTION_moveToDesktop: {
                    int taskId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    RemoteTransition remoteTransition = data.readTypedObject(RemoteTransition.CREATOR);
                    // The callback is read last, after both typed objects, matching the Proxy,
                    // which writes it after the transition.
                    IMoveToDesktopCallback callback = IMoveToDesktopCallback.Stub.asInterface(data.readStrongBinder());
                    data.enforceNoDataAvail();
                    moveToDesktop(taskId, transitionSource, remoteTransition, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeDefaultDeskInDisplay: {
                    int displayId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    removeDefaultDeskInDisplay(displayId, transitionSource);
                    return true;
                }
                case TRANSACTION_moveToExternalDisplay: {
                    int taskId = data.readInt();
                    DesktopModeTransitionSource transitionSource = data.readTypedObject(DesktopModeTransitionSource.CREATOR);
                    data.enforceNoDataAvail();
                    moveToExternalDisplay(taskId, transitionSource);
                    reply.writeNoException();
                    return true;
                }
                // The PendingIntent and Bundle come first and the display id last, unlike most
                // codes where an int leads.
                case TRANSACTION_startLaunchIntentTransition: {
                    PendingIntent pendingIntent = data.readTypedObject(PendingIntent.CREATOR);
                    Bundle bundle = data.readTypedObject(Bundle.CREATOR);
                    int launchDisplayId = data.readInt();
                    data.enforceNoDataAvail();
                    startLaunchIntentTransition(pendingIntent, bundle, launchDisplayId);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes and the system codes skipped by the range check land here;
            // Binder.onTransact answers the standard ones and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Makes the Stub serve as both the interface and the binder that is handed to other
         * processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements IDesktopMode {
            /**
             * The remote binder every call is sent to; set once in the constructor and never
             * changed.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the remote binder rather than this object, so writing this Proxy into
             * another Parcel passes on the original service reference.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of IDesktopMode; it reports the same DESCRIPTOR the Stub checks.
             */
            public final String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void createDesk(int displayId) throws RemoteException {
                // One-way methods obtain only a request Parcel, since there is no reply to read.
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    // Must be written before any argument, because onTransact checks it with
                    // enforceInterface before reading anything else.
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(displayId);
                    // FLAG_ONEWAY makes transact return without waiting for the service, so
                    // neither completion nor an exception from the implementation reaches the
                    // caller; a RemoteException can still arise from delivery itself.
                    this.mRemote.transact(Stub.TRANSACTION_createDesk, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel goes back even when transact
                    // throws.
                    p.recycle();
                }
            }

            @Override
            public void activateDesk(
                    int deskId,
                    RemoteTransition remoteTransition,
                    int displayId,
                    DesktopModeTransitionSource transitionSource) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(deskId);
                    // Flag 0 is the plain write mode; a null remoteTransition is written as an
                    // absence marker that readTypedObject turns back into null.
                    p.writeTypedObject(remoteTransition, 0);
                    p.writeInt(displayId);
                    p.writeTypedObject(transitionSource, 0);
                    // Write order deskId, remoteTransition, displayId, transitionSource must match
                    // the reads in the activateDesk case of onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_activateDesk, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void removeDesk(
                    int deskId, DesktopModeTransitionSource transitionSource) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(deskId);
                    p.writeTypedObject(transitionSource, 0);
                    this.mRemote.transact(Stub.TRANSACTION_removeDesk, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void removeAllDesks(DesktopModeTransitionSource transitionSource)
                    throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeTypedObject(transitionSource, 0);
                    this.mRemote.transact(Stub.TRANSACTION_removeAllDesks, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void showDesktopApps(
                    int displayId,
                    RemoteTransition remoteTransition,
                    int deskId,
                    DesktopModeTransitionSource transitionSource) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                // Blocking methods also obtain a reply Parcel for the service's status.
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(displayId);
                    p.writeTypedObject(remoteTransition, 0);
                    p.writeInt(deskId);
                    p.writeTypedObject(transitionSource, 0);
                    // Flags 0 make this a blocking call: transact waits until onTransact on the
                    // other side has finished and filled r.
                    this.mRemote.transact(Stub.TRANSACTION_showDesktopApps, p, r, 0);
                    // Reads the status at the head of the reply and rethrows a reported exception
                    // in the caller's thread; with no exception it simply returns.
                    r.readException();
                } finally {
                    // Both Parcels are recycled in finally, whether the call succeeded or threw.
                    r.recycle();
                    p.recycle();
                }
            }

            @Deprecated
            @Override
            public void stashDesktopApps(int displayId) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(displayId);
                    // Blocking despite having only one int argument, so the caller waits for the
                    // implementation to finish.
                    this.mRemote.transact(Stub.TRANSACTION_stashDesktopApps, p, r, 0);
                    r.readException();
                } finally {
                    r.recycle();
                    p.recycle();
                }
            }

            @Deprecated
            @Override
            public void hideStashedDesktopApps(int displayId) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(displayId);
                    this.mRemote.transact(Stub.TRANSACTION_hideStashedDesktopApps, p, r, 0);
                    r.readException();
                } finally {
                    r.recycle();
                    p.recycle();
                }
            }

            @Override
            public void showDesktopApp(
                    int taskId,
                    RemoteTransition remoteTransition,
                    DesktopTaskToFrontReason transitionReason) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    p.writeTypedObject(remoteTransition, 0);
                    p.writeTypedObject(transitionReason, 0);
                    // One-way: the caller gets no signal when the task has actually been shown.
                    this.mRemote.transact(Stub.TRANSACTION_showDesktopApp, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void minimizeDesktopApp(int taskId) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    this.mRemote.transact(Stub.TRANSACTION_minimizeDesktopApp, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void moveToFullscreen(int taskId, DesktopModeTransitionSource transitionSource, RemoteTransition remoteTransition) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    p.writeTypedObject(transitionSource, 0);
                    p.writeTypedObject(remoteTransition, 0);
                    // One-way, unlike moveToDesktop and moveToExternalDisplay, which block.
                    this.mRemote.transact(Stub.TRANSACTION_moveToFullscreen, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void onDesktopSplitSelectChoice(ActivityManager.RunningTaskInfo taskInfo) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeTypedObject(taskInfo, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onDesktopSplitSelectChoice, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void onSplitSelectAnimationStarted(int taskId) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    this.mRemote.transact(Stub.TRANSACTION_onSplitSelectAnimationStarted, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void setTaskListener(IDesktopTaskListener listener) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    // Writes the listener's binder from asBinder, or a null binder when listener
                    // is null; the service rebuilds a listener from it.
                    p.writeStrongInterface(listener);
                    this.mRemote.transact(Stub.TRANSACTION_setTaskListener, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void moveToDesktop(int taskId, DesktopModeTransitionSource transitionSource, RemoteTransition remoteTransition, IMoveToDesktopCallback callback) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    p.writeTypedObject(transitionSource, 0);
                    p.writeTypedObject(remoteTransition, 0);
                    // The callback goes last, after both typed objects, matching the read order in
                    // onTransact.
                    p.writeStrongInterface(callback);
                    // Blocking call, so the caller waits for the implementation and receives any
                    // exception it reports.
                    this.mRemote.transact(Stub.TRANSACTION_moveToDesktop, p, r, 0);
                    r.readException();
                } finally {
                    r.recycle();
                    p.recycle();
                }
            }

            @Deprecated
            @Override
            public void removeDefaultDeskInDisplay(int displayId, DesktopModeTransitionSource transitionSource) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(displayId);
                    p.writeTypedObject(transitionSource, 0);
                    // Still sent under its own code, and onTransact still dispatches it to the
                    // implementation.
                    this.mRemote.transact(Stub.TRANSACTION_removeDefaultDeskInDisplay, p, null, IBinder.FLAG_ONEWAY);
                } finally {
                    p.recycle();
                }
            }

            @Override
            public void moveToExternalDisplay(int taskId, DesktopModeTransitionSource transitionSource) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeInt(taskId);
                    p.writeTypedObject(transitionSource, 0);
                    // Blocking, unlike the one-way moveToFullscreen, so failures reported by the
                    // implementation reach the caller.
                    this.mRemote.transact(Stub.TRANSACTION_moveToExternalDisplay, p, r, 0);
                    r.readException();
                } finally {
                    r.recycle();
                    p.recycle();
                }
            }

            @Override
            public void startLaunchIntentTransition(PendingIntent pendingIntent, Bundle bundle, int launchDisplayId) throws RemoteException {
                Parcel p = Parcel.obtain(this.asBinder());
                Parcel r = Parcel.obtain();
                try {
                    p.writeInterfaceToken(DESCRIPTOR);
                    p.writeTypedObject(pendingIntent, 0);
                    p.writeTypedObject(bundle, 0);
                    p.writeInt(launchDisplayId);
                    // Blocking; the caller resumes only after the implementation has returned or
                    // reported an exception.
                    this.mRemote.transact(Stub.TRANSACTION_startLaunchIntentTransition, p, r, 0);
                    r.readException();
                } finally {
                    r.recycle();
                    p.recycle();
                }
            }
        }
    }

    /**
     * Do-nothing implementation: every call is accepted and ignored, which lets code hold a
     * non-null IDesktopMode when no service is bound.
     */
    public static class Default implements IDesktopMode {
        @Override
        public void createDesk(int displayId) throws RemoteException {
        }

        @Override
        public void activateDesk(
                int deskId,
                RemoteTransition remoteTransition,
                int displayId,
                DesktopModeTransitionSource transitionSource) throws RemoteException {
        }

        @Override
        public void removeDesk(
                int deskId, DesktopModeTransitionSource transitionSource) throws RemoteException {
        }

        @Override
        public void removeAllDesks(DesktopModeTransitionSource transitionSource)
                throws RemoteException {
        }

        @Override
        public void showDesktopApps(
                int displayId,
                RemoteTransition remoteTransition,
                int deskId,
                DesktopModeTransitionSource transitionSource) throws RemoteException {
        }

        @Deprecated
        @Override
        public void stashDesktopApps(int displayId) throws RemoteException {
        }

        @Deprecated
        @Override
        public void hideStashedDesktopApps(int displayId) throws RemoteException {
        }

        @Override
        public void showDesktopApp(
                int taskId,
                RemoteTransition remoteTransition,
                DesktopTaskToFrontReason transitionReason) throws RemoteException {
        }

        @Override
        public void minimizeDesktopApp(int taskId) throws RemoteException {
        }

        @Override
        public void moveToFullscreen(int taskId, DesktopModeTransitionSource transitionSource, RemoteTransition remoteTransition) throws RemoteException {
        }

        @Override
        public void onDesktopSplitSelectChoice(ActivityManager.RunningTaskInfo taskInfo) throws RemoteException {
        }

        @Override
        public void onSplitSelectAnimationStarted(int taskId) throws RemoteException {
        }

        @Override
        public void setTaskListener(IDesktopTaskListener listener) throws RemoteException {
        }

        @Override
        public void moveToDesktop(int taskId, DesktopModeTransitionSource transitionSource, RemoteTransition remoteTransition, IMoveToDesktopCallback callback) throws RemoteException {
        }

        @Deprecated
        @Override
        public void removeDefaultDeskInDisplay(int displayId, DesktopModeTransitionSource transitionSource) throws RemoteException {
        }

        @Override
        public void moveToExternalDisplay(int taskId, DesktopModeTransitionSource transitionSource) throws RemoteException {
        }

        @Override
        public void startLaunchIntentTransition(PendingIntent pendingIntent, Bundle bundle, int launchDisplayId) throws RemoteException {
        }

        /**
         * There is no Binder behind a Default, so writing one into a Parcel sends a null binder.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

    }
}
