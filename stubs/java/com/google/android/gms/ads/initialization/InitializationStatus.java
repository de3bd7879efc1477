// Stand-in for the Google Mobile Ads SDK's InitializationStatus (the result of MobileAds.initialize).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
