/*
 * Shows gallery photo paths in a grid, with Glide loading each cell. Each cell gets a
 * PickImageClickListener built from this adapter and the cell's position, and that listener
 * handles the tap using the adapter's public fields.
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
 * Photo grid of the gallery screens. Each cell hands its tap to PickImageClickListener.
 * selectListener is set on the multi-photo picker only.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> imagePaths;
    public final ImageClickListener2 selectListener;
    /**
     * A single value for the whole grid, since it lives on the adapter and not on a cell; it
     * starts at 0.
     */
    public long lastClickTime = 0;

    public ImageAdapter(Context context, ArrayList<String> imagePaths, ImageClickListener2 selectListener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.selectListener = selectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(imagePaths.get(position)).into(holder.image);
        // A new listener on every bind carries the position of the path now shown, replacing the
        // one a recycled cell had.
        holder.itemView.setOnClickListener(new PickImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * static, so a holder keeps no reference to the adapter, only its image view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
