package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

public class StickerItemClickListener implements View.OnClickListener {
    public final StickerGridAdapter adapter;
    public final int position;

    public StickerItemClickListener(StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The path is parsed into a Uri and then re-parsed from its string form.
        String sticker_string = Uri.parse(adapter.items.get(position).path).toString();
        Uri se_Uri = Uri.parse(sticker_string);
        // On success the drawable is added as a new sticker. The view is marked changed and
        // redrawn through postInvalidate, which may be called off the UI thread.
        ImageRequest<Drawable> load = ImageLoader.with(StickerGridAdapter.context).load(se_Uri);
        load.addListener(new ImageRequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                EditActivity_1.stickerView.addSticker(new ImageSticker(drawable));
                EditActivity_1.stickerView.changed = true;
                EditActivity_1.stickerView.postInvalidate();
                return false;
            }

            @Override
            public boolean onLoadFailed(ImageLoadException exception, Object model, ImageTarget target, boolean isFirstResource) {
                return false;
            }
        });

        // Requests the image at 300x300. The activity finishes right after, so the sticker is
        // added to the static stickerView once this screen has closed. context must be an
        // Activity.
        load.submit(300, 300);
        ((Activity) StickerGridAdapter.context).finish();
    }
}
