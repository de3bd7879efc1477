/*
 * Fans callbacks from six listener interfaces out to whichever delegate fields have been assigned,
 * doing nothing when the matching delegate is null. Every callback method is synchronized on this
 * instance, so no two forwarded calls run at the same time through one forwarder. The delegates
 * are public fields set from outside, and each can be left null independently.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.overlay.zzv;

public final class ListenerForwarder implements AdClickListener, BundleEventListener, zzo, NamedEventListener, zzv, AdEventCallback {

    /**
     * Receives only onAdClicked.
     */
    public AdClickListener adClickListener;
    /**
     * Typed as AdEventCallback and receives only zzb.
     */
    public AdEventCallback rewardListener;
    public BundleEventListener appEventListener;
    /**
     * Receives the six overlay callbacks zzbF, zzbI, zzbJ, zzbK, zzbL and zzbM, while every other
     * field receives a single callback.
     */
    public zzo overlayListener;
    public NamedEventListener customEventListener;
    /**
     * Receives only zzg.
     */
    public zzv overlayControlListener;

    @Override
    public final synchronized void onNamedEvent(String tag, String message) {
        if (this.customEventListener != null) {
            this.customEventListener.onNamedEvent(tag, message);
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        if (this.adClickListener != null) {
            this.adClickListener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onBundleEvent(String tag, Bundle message) {
        if (this.appEventListener != null) {
            this.appEventListener.onBundleEvent(tag, message);
        }
    }

    @Override
    public final synchronized void zzb() {
        if (this.rewardListener != null) {
            this.rewardListener.zzb();
        }
    }

    @Override
    public final synchronized void zzbF() {
        if (this.overlayListener != null) {
            this.overlayListener.zzbF();
        }
    }

    @Override
    public final synchronized void zzbI() {
        if (this.overlayListener != null) {
            this.overlayListener.zzbI();
        }
    }

    @Override
    public final synchronized void zzbJ() {
        if (this.overlayListener != null) {
            this.overlayListener.zzbJ();
        }
    }

    @Override
    public final synchronized void zzbK() {
        if (this.overlayListener != null) {
            this.overlayListener.zzbK();
        }
    }

    @Override
    public final synchronized void zzbL() {
        if (this.overlayListener != null) {
            this.overlayListener.zzbL();
        }
    }

    @Override
    public final synchronized void zzbM(int tag) {
        if (this.overlayListener != null) {
            this.overlayListener.zzbM(tag);
        }
    }

    @Override
    public final synchronized void zzg() {
        if (this.overlayControlListener != null) {
            this.overlayControlListener.zzg();
        }
    }
}
