// Stand-in for the Google Mobile Ads SDK's old UnifiedNativeAd type (only tested with instanceof).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
