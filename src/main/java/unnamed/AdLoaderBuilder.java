/*
 * Builds an ad loader from settings and listeners gathered one call at a time. Each setter writes
 * into one of two shared objects: the listener holder or the request config. build turns the
 * listeners into a NativeListenerSet and derives from it the native type codes and the template id
 * list. It fills in a default ad size if none was set, then hands everything to a new
 * AdLoaderImpl. Settings made after build are not applied by build again unless it is called
 * again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import java.util.ArrayList;
import java.util.Objects;

public final class AdLoaderBuilder extends AdLoaderBuilderBase {
    public LoaderAdListener listener;
    public final AdRequestConfig config = new AdRequestConfig();
    public final NativeListeners listeners = new NativeListeners();
    public final Context context;
    public final AdComponent component;

    public AdLoaderBuilder(AdComponent component, Context context, String adUnitId) {
        this.component = component;
        this.config.adUnitId = adUnitId;
        this.context = context;
    }


    @Override
    public final void addCustomTemplate(String str, RemoteAdCallback callback, CustomClickListener clickListener) {
        NativeListeners nativeListeners = this.listeners;
        nativeListeners.templateListeners.put(str, callback);
        if (clickListener != null) {
            nativeListeners.clickListeners.put(str, clickListener);
        }
    }


    @Override
    public final AdLoaderHandle build() {
        NativeListenerSet listenerSet;
        NativeListeners nativeListeners = this.listeners;
        Objects.requireNonNull(nativeListeners);
        listenerSet = new NativeListenerSet(nativeListeners);
        AdRequestConfig requestConfig = this.config;
        // Each listener kind that is present adds one code, in the fixed order of these checks.
        // For example, unified and content listeners plus one template give ["6", "2", "3"].
        ArrayList<String> arrayList = new ArrayList<>();
        if (listenerSet.unifiedListener != null) {
            arrayList.add(Integer.toString(6));
        }
        if (listenerSet.appInstallListener != null) {
            arrayList.add(Integer.toString(1));
        }
        if (listenerSet.contentListener != null) {
            arrayList.add(Integer.toString(2));
        }
        if (listenerSet.templateListeners.size > 0) {
            arrayList.add(Integer.toString(3));
        }
        if (listenerSet.instreamListener != null) {
            arrayList.add(Integer.toString(7));
        }
        requestConfig.nativeTypes = arrayList;
        AdRequestConfig requestConfig2 = this.config;
        // Ids are copied in the map's index order, so position n of templateIds is keyAt(n).
        ArrayList<String> arrayList2 = new ArrayList<>(listenerSet.templateListeners.size);
        int i2 = 0;
        while (true) {
            IndexedMap indexedMap = listenerSet.templateListeners;
            if (i2 >= indexedMap.size) {
                break;
            }
            arrayList2.add((String) indexedMap.keyAt(i2));
            i2++;
        }
        requestConfig2.templateIds = arrayList2;
        // Keeps a size set through setBannerListener and otherwise falls back to the default size.
        if (this.config.adSize == null) {
            this.config.adSize = AdSizeParcel.defaultSize();
        }
        // The loader receives this builder's own config object; build makes no copy of it here.
        return new AdLoaderImpl(this.context, this.component, this.config, listenerSet, this.listener);
    }


    @Override
    public final void setSettings(LoaderSettings settings) {
        this.config.settings = settings;
    }


    @Override
    public final void setBannerListener(BannerAdListener bannerListener, AdSizeParcel adSize) {
        this.listeners.bannerListener = bannerListener;
        this.config.adSize = adSize;
    }


    @Override
    public final void setNativeOptions(NativeOptions nativeOptions) {
        this.config.nativeOptions = nativeOptions;
    }


    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) {
        this.config.publisherOptions = publisherAdViewOptions;
        if (publisherAdViewOptions != null) {
            this.config.manualImpressions = publisherAdViewOptions.zza();
            this.config.publisherExtra = publisherAdViewOptions.zzb();
        }
    }


    @Override
    public final void setContentListener(ContentAdListener contentListener) {
        this.listeners.contentListener = contentListener;
    }


    @Override
    public final void setUnifiedListener(UnifiedAdListener unifiedListener) {
        this.listeners.unifiedListener = unifiedListener;
    }


    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) {
        this.config.adManagerOptions = adManagerAdViewOptions;
        if (adManagerAdViewOptions != null) {
            this.config.manualImpressions = adManagerAdViewOptions.getManualImpressionsEnabled();
        }
    }


    @Override
    public final void setAppInstallListener(AppInstallListener appInstallListener) {
        this.listeners.appInstallListener = appInstallListener;
    }


    @Override
    public final void setInstreamOptions(InstreamOptions instreamOptions) {
        this.config.instreamOptions = instreamOptions;
        this.config.videoOptions = new VideoOptionsParcel(false, true, false);
    }


    @Override
    public final void setInstreamListener(InstreamAdListener instreamListener) {
        this.listeners.instreamListener = instreamListener;
    }


    @Override
    public final void setAdListener(LoaderAdListener adListener) {
        this.listener = adListener;
    }
}
