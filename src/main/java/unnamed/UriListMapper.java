/*
 * A transform that maps the held URI list to a new list for a string input. Each URI that passes
 * zzt.U2 with zzt.z and zzt.A is replaced by zzt.X2(uri, "nas", input) when the input is
 * non-empty. Every other URI is copied unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.nonagon.signalgeneration.zzt;

import java.util.ArrayList;
import java.util.List;

public final class UriListMapper implements Transform {
    public final List uris;

    @Override
    public final Object apply(Object o) {
        List uris = this.uris;
        // The input must be a String or null; a null or empty string leaves every URI unchanged.
        String str = (String) o;
        List<String> list = zzt.x;
        // The output keeps the held list's order and length.
        ArrayList arrayList = new ArrayList();
        for (Uri uri : (List<Uri>) uris) {
            if (zzt.U2(uri, zzt.z, zzt.A) && !TextUtils.isEmpty(str)) {
                arrayList.add(zzt.X2(uri, "nas", str));
            } else {
                arrayList.add(uri);
            }
        }
        return arrayList;
    }

    /**
     * The service argument is not stored.
     */
    public UriListMapper(zzt service, List list) {
        this.uris = list;
    }
}
