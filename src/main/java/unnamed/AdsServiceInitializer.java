/*
 * Holds a context, an ad config, an ad response and settings captured at construction. On
 * initializeAdsSdk it passes the context, the config id, the response's raw data as a string and
 * the ad unit id to zzs.zzm().zzg.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzs;

public final class AdsServiceInitializer
  implements SdkInitTask
{
  public final Context context;
  public final AdConfig adConfig;
  public final AdResponse adResponse;
  public final AdSettings settings;
  
  @Override
  public final void initializeAdsSdk() {
    Context context = this.context;
    AdConfig adConfig = this.adConfig;
    AdResponse adResponse = this.adResponse;
    AdSettings settings = this.settings;

    zzs.zzm().zzg(context, adConfig.configId, adResponse.rawResponse.toString(), settings.adUnitId);
  }

  public AdsServiceInitializer(Context context, AdConfig adConfig, AdResponse adResponse, AdSettings settings) {
    this.context = context;
    this.adConfig = adConfig;
    this.adResponse = adResponse;
    this.settings = settings;
  }
}
