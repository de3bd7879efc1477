/*
 * Loads one row's thumbnail, deferred as a Runnable, with the position and holder fixed when it is
 * built.
 */
package unnamed;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

/**
 * Shows a frame row's thumbnail.
 */
public class ItemBindRunnable implements Runnable {

    public final SubCategoriesActivity.ItemAdapter adapter;
    public final int position;
    public final SubCategoriesActivity.ItemAdapter.ItemViewHolder holder;

    public ItemBindRunnable(SubCategoriesActivity.ItemAdapter adapter, int position, SubCategoriesActivity.ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Glide ties the request to the adapter's context and fills the row's thumbnail view with
        // the image at thumbUrl.
        Glide.with(adapter.context).load(adapter.wallpapers.get(position).thumbUrl).into(holder.thumbView);
    }
}
