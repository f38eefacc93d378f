/*
 * Binder interface with one call that passes a request Bundle and an IntegrityCallback, and may
 * throw RemoteException.
 */
package integrity;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityService extends IInterface {
    void requestToken(Bundle bundle, IntegrityCallback callback) throws RemoteException;
}
