/*
 * A provider whose get returns zzs.zzA(); the module passed to the constructor is not kept.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzs;

public final class AdsServiceFactory implements ProviderFactory {

    public AdsServiceFactory(AdsModule module) {
    }

    @Override
    public final Object get() {
        return zzs.zzA();
    }
}
