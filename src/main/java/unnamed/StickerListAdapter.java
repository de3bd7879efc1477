/*
 * Shows each sticker of the given list as a Glide-loaded thumbnail with a download icon. Each
 * row's tap goes to a StickerDownloadClickListener built from this adapter, the row's holder and
 * its sticker. The adapter keeps the list and activity it is given, exposes two public fields for
 * a sticker file and bitmap, and offers a helper that decodes a file path into a bitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The editor's sticker list. A tap downloads the sticker and hands it to the editor (listener).
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.ViewHolder> {
    public final Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show only after a notify
     * call.
     */
    public final ArrayList<StickerItem> items;
    public final Activity listener;
    /**
     * Neither field is set in this class; they are public so code holding the adapter can keep a
     * sticker file and bitmap here.
     */
    public File stickerFile;
    public Bitmap stickerBitmap;

    public StickerListAdapter(Context context, ArrayList<StickerItem> items, Activity listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StickerItem sticker = items.get(position);
        Glide.with(context).load(sticker.url).into(holder.stickerImage);
        // A recycled holder may still show another row's progress, so every bind resets it to the
        // not-yet-downloaded look.
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        // A new listener on each bind makes the tap refer to the sticker bound now, not the one a
        // recycled holder showed before.
        holder.itemView.setOnClickListener(new StickerDownloadClickListener(this, holder, sticker));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Bitmap decodeBitmap(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or not an image, so
        // callers must check for null.
        return BitmapFactory.decodeFile(path);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;
        public final ImageView downloadIcon;
        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.stickerImage);
            downloadIcon = view.findViewById(R.id.downloadIcon);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
