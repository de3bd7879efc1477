package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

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
        String stickerPath = Uri.parse(adapter.items.get(position).path).toString();
        Uri stickerUri = Uri.parse(stickerPath);
        // On success the drawable is added as a new sticker. The view is marked changed and
        // redrawn through postInvalidate, which may be called off the UI thread. The load is tied
        // to the application, so closing this screen does not cancel it.
        RequestBuilder<Drawable> load = Glide.with(StickerGridAdapter.context.getApplicationContext()).load(stickerUri);
        load.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                EditActivity_1.current_stickerview.addSticker(new DrawableSticker(resource));
                EditActivity_1.current_stickerview.changed = true;
                EditActivity_1.current_stickerview.postInvalidate();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        });

        // Requests the image at 300x300. The activity finishes right after, so the sticker is
        // added to the static current_stickerview once this screen has closed. context must be an
        // Activity.
        load.submit(300, 300);
        ((Activity) StickerGridAdapter.context).finish();
    }
}
