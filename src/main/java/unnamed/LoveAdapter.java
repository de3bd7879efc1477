/*
 * A sticker grid that takes all of its behaviour from StickerGridAdapter.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class LoveAdapter extends StickerGridAdapter {

    public LoveAdapter(Context context, List<StickerInfo> items) {
        super(context, items);
    }
}
