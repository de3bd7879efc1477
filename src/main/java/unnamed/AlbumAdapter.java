/*
 * Binds each Album in the given list to an album_item row, loads its cover with Glide, and
 * forwards a row tap to the OnAlbumClickListener given at construction. The list reference is kept
 * as passed, so the owner must call a notify method after changing it.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;

/**
 * Folder list of the gallery screens: cover, name and photo count of each album. A tap hands the
 * album to the screen's listener.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public interface OnAlbumClickListener {
        void onAlbumClick(Album album);
    }

    public final Activity activity;
    public final ArrayList<Album> albums;
    public final OnAlbumClickListener listener;

    public AlbumAdapter(Activity activity, ArrayList<Album> albums, OnAlbumClickListener listener) {
        this.activity = activity;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The album is final so that the click listener captures the item of this binding. The
        // listener is set again on every bind because recycled holders show other albums.
        final Album album = albums.get(position);
        Glide.with(activity).load(album.coverPath).into(holder.cover);
        holder.name.setText(album.bucketName);
        // String.valueOf is needed because setText with an int would look up a string resource
        // instead.
        holder.count.setText(String.valueOf(album.photoCount));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAlbumClick(album);
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        /**
         * Views are looked up once per holder instead of on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.albumCover);
            name = view.findViewById(R.id.albumName);
            count = view.findViewById(R.id.albumCount);
        }
    }
}
