/*
 * Reads the advertising ID by binding to a system identifier service and speaking its binder
 * protocol directly. fetchAdvertisingInfo binds with a fresh IdServiceConnection and blocks until
 * that connection's callback hands over the IBinder. It then wraps the binder through
 * AdvertisingIdServiceStub.asInterface and stores the returned ID in an atomic reference, which
 * getAdvertisingId reads. Because the fetch blocks until the service connects, it must run off the
 * thread that delivers service-connection callbacks. Once bindService reports success, the binding
 * is released on every path.
 */
package com.unity3d.mediation.utilities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class wraps the logic for getting the Advertising id from the Google Play services identifier service.
 */
public final class AdvertisingIdManager implements AdvertisingIdSource {
    /**
     * Null until a fetch stores an ID; atomic so a fetch on one thread and reads on others see a
     * whole value.
     */
    public AtomicReference<String> advertisingId = new AtomicReference<>();

    @Override
    public final void fetchAdvertisingInfo(Context context) {
        // A new connection per call, since takeBinder throws on a second take from the same
        // instance.
        IdServiceConnection connection = new IdServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // On false no binding exists, so nothing is read, the stored ID is unchanged and unbind is
        // skipped.
        boolean isBound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try {
            if (isBound) {
                // takeBinder waits, with no time limit, until onServiceConnected puts the binder
                // into the queue.
                AdvertisingIdService service = AdvertisingIdService.AdvertisingIdServiceStub.asInterface(connection.takeBinder());
                if (service != null) {
                    // Set the ID
                    advertisingId.set(service.getId());
                    // Result is not used
                    service.isLimitAdTrackingEnabled();
                }
            } else {
                MediationLogger.debug("Could not bind to identifier service intent.");
            }
        } catch (RemoteException | IllegalStateException | InterruptedException e) {
            // A remote error, a repeated take or an interrupt is only logged, leaving any
            // previously stored ID in place.
            MediationLogger.debug("Couldn't get advertising info: " + e);
            // Only an interrupt sets the interrupt flag again.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
        } finally {
            // Runs after exceptions too, so a successful bind is always released.
            if (isBound) context.unbindService(connection);
        }
    }

    @Override
    public final String getAdvertisingId() {
        return advertisingId.get();
    }

    /**
     * Bridges the asynchronous bind callback to the blocking fetch: the callback puts the binder
     * into a queue and the fetching thread takes it.
     */
    public final class IdServiceConnection implements ServiceConnection {
        /**
         * Set by the first takeBinder call; any later call on this instance throws
         * IllegalStateException.
         */
        public boolean bound = false;
        public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue<>();

        public final IBinder takeBinder() throws InterruptedException, IllegalStateException {
            if (bound) {
                throw new IllegalStateException();
            } else {
                bound = true;
                return (IBinder) binderQueue.take();
            }
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put does not wait for space here.
                binderQueue.put(service);
            } catch (InterruptedException e) {
                MediationLogger.debug("Couldn't put service to binder queue");
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Disconnection is ignored; a call on a proxy whose service has died fails with a
         * RemoteException instead.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {}
    }

    public interface AdvertisingIdService extends IInterface {

        String getId() throws RemoteException;

        boolean isLimitAdTrackingEnabled() throws RemoteException;

        abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService {
            /**
             * queryLocalInterface returns a local object only when the service lives in this
             * process; otherwise calls go through the proxy, which marshals them across the
             * binder.
             */
            public static AdvertisingIdService asInterface(IBinder obj) {
                if (obj == null) {
                    return null;
                } else {
                    IInterface iInterface = obj.queryLocalInterface(
                        "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    return iInterface instanceof AdvertisingIdService
                        ? (AdvertisingIdService) iInterface
                        : new AdvertisingIdServiceStub.AdvertisingIdServiceProxy(obj);
                }
            }

            public static final class AdvertisingIdServiceProxy implements AdvertisingIdService {
                public final IBinder remote;

                public AdvertisingIdServiceProxy(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public final IBinder asBinder() {
                    return remote;
                }

                @Override
                public final String getId() throws RemoteException {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    String result;
                    try {
                        // The token must match the descriptor the service checks, or the remote
                        // side rejects the call.
                        parcel.writeInterfaceToken(
                            "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        remote.transact(1, parcel, reply, 0);
                        // Rethrows any exception the service wrote into the reply before the
                        // result is read.
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        // Both parcels return to the pool whether or not the transaction
                        // succeeded.
                        reply.recycle();
                        parcel.recycle();
                    }
                    return result;
                }

                @Override
                public final boolean isLimitAdTrackingEnabled() throws RemoteException {
                    Parcel parcel = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    boolean result;
                    try {
                        parcel.writeInterfaceToken(
                            "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        parcel.writeInt(1);
                        remote.transact(2, parcel, reply, 0);
                        reply.readException();
                        // Any nonzero int reads as true.
                        result = reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        parcel.recycle();
                    }
                    return result;
                }
            }
        }
    }
}
