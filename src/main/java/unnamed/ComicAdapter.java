/*
 * Sticker grid for the comic category, adding nothing to StickerGridAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ComicAdapter extends StickerGridAdapter {

    public ComicAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
