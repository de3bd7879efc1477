// Stand-in for the Google Mobile Ads SDK's AdError (the SDK is an outside ad service, not rebuilt here).
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
