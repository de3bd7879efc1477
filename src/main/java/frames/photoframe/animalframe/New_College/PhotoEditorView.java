package frames.photoframe.animalframe.New_College;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer over the PIP picture: its stickers; the one being handled is the one the user
 * works on, and locked stickers can no longer be handled.
 */
public class PhotoEditorView extends View {
    public final List<Bitmap> stickers = new ArrayList<>();
    public Bitmap handlingSticker;
    public boolean stickersLocked;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Bitmap> getStickers() {
        return stickers;
    }

    public void setHandlingSticker(Bitmap sticker) {
        this.handlingSticker = sticker;
        invalidate();
    }
}
