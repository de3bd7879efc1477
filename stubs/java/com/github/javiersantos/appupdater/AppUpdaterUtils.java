/*
 * Stand-in for AppUpdaterUtils of com.github.javiersantos:appupdater (no registry here serves it), with the
 * members the app calls. Its source is the app store: the store's listing of this app has the version that is
 * installed, so the check answers "no newer version", unless setLatestVersion gave the store a newer one.
 * start() compares the store's version with the installed version name and reports to the listener on the
 * main thread, or reports NETWORK_NOT_AVAILABLE when the device is offline.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    // The store's latest version name of this app; null means the installed one.
    private static String storeVersion;

    private final Context context;
    private UpdateListener updateListener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /** Publishes a version of this app in the store (null: the store lists the installed version). */
    public static void setLatestVersion(String versionName) {
        storeVersion = versionName;
    }

    public AppUpdaterUtils withListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    updateListener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
                    return;
                }
                String installed = "";
                try {
                    installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                String latest = storeVersion != null ? storeVersion : installed;
                updateListener.onSuccess(new Update(latest, "https://play.google.com/store/apps/details?id=" + context.getPackageName()),
                        isNewer(latest, installed));
            }
        });
    }

    // Compares dotted version names part by part as numbers (a missing part counts as 0).
    private static boolean isNewer(String latest, String installed) {
        String[] a = latest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
