/*
 * Binds a list of ImageItem2 pictures to a RecyclerView grid. Glide loads each cell from the
 * item's path, and a tap passes that item to the ImageClickListener given at construction. Changes
 * to the list show only after RecyclerView is notified.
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

import java.util.ArrayList;

/**
 * The grid of the chosen folder's pictures; a tap hands the picture to the listener.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    /**
     * Receives the item itself, so the receiver needs no index into images.
     */
    public interface ImageClickListener {
        void onImageClick(ImageItem2 image);
    }

    public Context context;
    public ArrayList<ImageItem2> images;
    public ImageClickListener listener;

    public ImageGridAdapter(Context context, ArrayList<ImageItem2> images, ImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.grid_image);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // final, so the click listener captures this cell's item; a recycled cell gets a new
        // listener on its next bind.
        final ImageItem2 item = images.get(position);
        // Glide cancels any earlier load into this view, so a recycled cell never shows the
        // picture it held before.
        Glide.with(context).load(item.path).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
