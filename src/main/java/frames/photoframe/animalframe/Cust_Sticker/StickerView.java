package frames.photoframe.animalframe.Cust_Sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableSticker;

/**
 * Holds the stickers laid over the photo and its frame, draws them in the order they were added and
 * lets a sticker be dragged with one finger. Touches that miss every sticker are left to the views
 * underneath.
 */
public class StickerView extends View {
    // While locked (during a save) stickers are drawn without the selection border and ignore touches.
    public boolean locked;
    // While constrained a dragged sticker stays inside the view.
    public boolean constrained;
    // Set when a sticker was added or moved.
    public boolean changed;
    public final List<DrawableSticker> stickers = new ArrayList<>();
    public DrawableSticker currentSticker;
    public float lastX, lastY;
    public final Paint borderPaint = new Paint();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
    }

    /**
     * Adds the sticker in the middle of the view, scaled down to fit it, and selects it.
     */
    public void addSticker(DrawableSticker sticker) {
        float width = sticker.bounds.width(), height = sticker.bounds.height();
        if (getWidth() > 0 && getHeight() > 0 && width > 0 && height > 0) {
            float scale = Math.min(1, Math.min(getWidth() / width, getHeight() / height));
            width *= scale;
            height *= scale;
            sticker.bounds.set(0, 0, width, height);
            sticker.bounds.offset((getWidth() - width) / 2, (getHeight() - height) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        changed = true;
        // The sticker picker adds from the image loader's thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && currentSticker != null) {
            canvas.drawRect(currentSticker.bounds, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger is taken; none leaves the touch to the photo.
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).bounds.contains(x, y)) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                invalidate();
                if (currentSticker == null) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    float dx = x - lastX, dy = y - lastY;
                    if (constrained) {
                        dx = Math.max(-currentSticker.bounds.left, Math.min(getWidth() - currentSticker.bounds.right, dx));
                        dy = Math.max(-currentSticker.bounds.top, Math.min(getHeight() - currentSticker.bounds.bottom, dy));
                    }
                    currentSticker.bounds.offset(dx, dy);
                    changed = true;
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
