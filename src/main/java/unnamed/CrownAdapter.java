/*
 * Sticker grid for the crown category, adding nothing to StickerGridAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class CrownAdapter extends StickerGridAdapter {

    public CrownAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
