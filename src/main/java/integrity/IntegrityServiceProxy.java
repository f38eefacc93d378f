/*
 * Client-side Binder proxy that writes a token request into a Parcel and sends it to the remote
 * object.
 */
package integrity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy implements IntegrityService, IInterface {

    public final IBinder remote;

    public IntegrityServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestToken(Bundle bundle, IntegrityCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
        int marker = DelayedTask.marker;
        // The leading int, the bundle and the callback binder must stay in this order, because the
        // remote side reads them in sequence.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        try {
            // No reply parcel is passed, so nothing is read back; the request parcel is recycled
            // even when transact throws.
            this.remote.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
