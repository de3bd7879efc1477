package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Fills a stored tracking URL template with a click value. It substitutes the value for a
 * configured placeholder and, if a query parameter name is configured and that parameter is
 * missing, appends it. When the restrictToAdHosts flag is on, only a URL whose host ends with one
 * of three ad domains is rewritten. A null input returns the URL unchanged.
 */
public final class TrackingUrlMapper implements ValueMapper {
    public final String url;

    public TrackingUrlMapper(String str) {
        this.url = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.url;
        String str2 = (String) obj;
        SettingValue<TrackingConfig> settings = ClickTracking.settings;
        if (str2 != null) {
            hostCheck: {
                // When restricted, only URLs on the listed ad hosts are rewritten
                if (ClickFlags.restrictToAdHosts.value().booleanValue()) {
                    String[] adHosts = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
                    // The host comes from the stored URL, not the input. A URL with no host yields
                    // null here, and endsWith then throws NullPointerException.
                    String host = Uri.parse(str).getHost();
                    for (int i = 0; i < 3; i++) {
                        // The suffix includes the leading dot, so "ad.doubleclick.net" matches but
                        // a bare "doubleclick.net" does not.
                        if (host.endsWith(adHosts[i])) {
                            break hostCheck;
                        }
                    }
                    return str;
                }
            }
            String placeholder = ClickFlags.placeholder.value();
            String paramName = ClickFlags.queryParameter.value();
            if (!TextUtils.isEmpty(placeholder)) {
                // Every occurrence of the placeholder is replaced, and this happens before the
                // query parameter check, so that check reads the already replaced URL.
                str = str.replace(placeholder, str2);
            }
            if (!TextUtils.isEmpty(paramName)) {
                Uri uri = Uri.parse(str);
                if (TextUtils.isEmpty(uri.getQueryParameter(paramName))) {
                    return uri.buildUpon().appendQueryParameter(paramName, str2).toString();
                }
            }
        }
        // If the parameter is already present, the result is the URL with only the placeholder
        // replaced.
        return str;
    }
}
