/*
 * Sticker grid for the cake category, adding nothing to StickerGridAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class CakeAdapter extends StickerGridAdapter {

    public CakeAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
