/*
 * Reacts only to finger-up on a sticker board. It removes the board's current sticker, tells the
 * operation listener, clears the selection and redraws. Down and move events do nothing.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;

public class StickerTouchListener implements TouchEventListener {

    @Override
    public void onActionDown(StickerBoard stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerBoard stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerBoard stickerView, MotionEvent event) {

        CanvasSticker handlingSticker = stickerView.currentSticker;

        // If currentSticker is null or no longer on the board, nothing is removed and only a log
        // line is written.
        if (stickerView.stickers.contains(handlingSticker)) {
            stickerView.stickers.remove(handlingSticker);
            if (stickerView.operationListener != null) {
                // The listener is told after the sticker has been removed from the list.
                stickerView.operationListener.onStickerDeleted(handlingSticker);
            }

            if (stickerView.currentSticker == handlingSticker) {
                stickerView.currentSticker = null;
            }

            // The board is redrawn so that the removed sticker disappears.
            stickerView.invalidate();
        } else {
            Log.d("11", "remove: the sticker is not in this StickerView");
        }
    }
}
