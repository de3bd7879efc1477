/*
 * Client-side binder proxy for the ICertData interface. Transaction 1 passes its reply to
 * AdHelper.asObjectWrapper and returns the result, and transaction 2 returns one int read from the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxyBase implements CertDataInterface {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final RemoteObjectRef getCertificateData() throws RemoteException {
        return AdHelper.asObjectWrapper(transactForReply(1, obtainRequest()));
    }

    @Override
    public final int getCertificateType() throws RemoteException {
        Parcel parcel = transactForReply(2, obtainRequest());
        int readInt = parcel.readInt();
        // The int has to be read before recycle returns the parcel to the pool.
        parcel.recycle();
        return readInt;
    }
}
