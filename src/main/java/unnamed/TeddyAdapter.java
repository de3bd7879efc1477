/*
 * Reuses the sticker grid adapter unchanged for the teddy category's stickers.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class TeddyAdapter extends StickerGridAdapter {

    public TeddyAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
