// Stand-in for the Google Mobile Ads SDK's LoadAdError (the stand-in service reports no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
