/*
 * Stand-in for com.github.javiersantos.appupdater.objects.Update (see AppUpdaterUtils): what the store lists
 * for the app, with the getters the app calls. The store gives a version name and the listing URL only, so the
 * version code is null and the release notes are empty.
 */
package com.github.javiersantos.appupdater.objects;

import java.net.MalformedURLException;
import java.net.URL;

public class Update {
    private final String latestVersion;
    private URL urlToDownload;

    public Update(String latestVersion, String urlToDownload) {
        this.latestVersion = latestVersion;
        try {
            this.urlToDownload = new URL(urlToDownload);
        } catch (MalformedURLException ignored) {
        }
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLatestVersionCode() {
        return null;
    }

    public String getReleaseNotes() {
        return "";
    }

    public URL getUrlToDownload() {
        return urlToDownload;
    }
}
