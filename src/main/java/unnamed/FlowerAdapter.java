/*
 * The flower category's sticker grid, with StickerGridAdapter's behaviour unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class FlowerAdapter extends StickerGridAdapter {

    public FlowerAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
