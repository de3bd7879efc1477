/*
 * The emoji category's sticker grid, with StickerGridAdapter's behaviour unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class EmojiAdapter extends StickerGridAdapter {

    public EmojiAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
