/*
 * Fills a grid of sticker cells from a list of StickerInfo. Each cell's ImageView is created from
 * row_sticker, and Glide loads the sticker's path into it. On every bind the cell gets a
 * StickerItemClickListener holding this adapter and the cell's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.R;

import java.util.List;

/**
 * A grid of one category's stickers; a tap adds the sticker to the editor.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.ViewHolder> {

    /**
     * Static, so every adapter inflates and loads with the context given to the most recently
     * constructed one.
     */
    public static Context context;
    public final List<StickerInfo> items;

    public StickerGridAdapter(Context context, List<StickerInfo> items) {
        StickerGridAdapter.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).path).into(holder.image);
        // The listener is set again on each bind, so a recycled cell carries the position it now
        // shows, not its old one.
        holder.image.setOnClickListener(new StickerItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_sticker);
        }
    }
}
