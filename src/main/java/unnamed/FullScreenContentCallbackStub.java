/*
 * A binder stub for IFullScreenContentCallback. dispatchTransaction maps transaction codes 1 to 5
 * onto the FullScreenContentCallback held by the ContentCallbackAdapter subclass: failed to show,
 * showed, dismissed, impression and click. Each handled code writes no exception into the reply
 * and returns true. Unknown codes return false so the caller treats them as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenContentCallbackStub extends BinderStub implements ContentCallbackService {
    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Code 1 is the only one that reads a payload: an AdErrorParcel, converted to an
                // AdError before delivery.
                AdErrorParcel adErrorParcel = ParcelHelper.readParcelable(parcel, AdErrorParcel.CREATOR);
                // Each case assumes this object is a ContentCallbackAdapter. A null callback means
                // the event has no effect but is still acknowledged.
                FullScreenContentCallback callback = ((ContentCallbackAdapter) this).callback;
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(adErrorParcel.toAdError());
                }
                break;
            }
            case 2: {
                FullScreenContentCallback callback = ((ContentCallbackAdapter) this).callback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                break;
            }
            case 3: {
                FullScreenContentCallback callback = ((ContentCallbackAdapter) this).callback;
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
                break;
            }
            case 4: {
                FullScreenContentCallback callback = ((ContentCallbackAdapter) this).callback;
                if (callback != null) {
                    callback.onAdImpression();
                }
                break;
            }
            case 5: {
                FullScreenContentCallback callback = ((ContentCallbackAdapter) this).callback;
                if (callback != null) {
                    callback.onAdClicked();
                }
                break;
            }
            default:
                return false;
        }
        // Reached for every handled code, even when no callback was set.
        parcel2.writeNoException();
        return true;
    }
}
