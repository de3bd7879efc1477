/*
 * Shows gallery folders in a RecyclerView. Each row gets the folder's cover picture loaded by
 * Glide, its name and its picture count, and a tap passes that folder to the FolderSelectListener
 * given at construction. The adapter reads the list it was given on every bind, so later changes
 * to that list appear only once RecyclerView is told of them.
 */
package unnamed;

import android.content.Context;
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
 * The strip of gallery folders: each row shows the folder's picture, name and picture count, and
 * a tap hands the folder to the listener.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    /**
     * Receives the tapped folder itself; FolderClickListener implements this for the collage
     * gallery.
     */
    public interface FolderSelectListener {
        void onFolderSelected(FolderInfo folder);
    }

    public Context context;
    public ArrayList<FolderInfo> folders;
    public FolderSelectListener listener;

    public FolderAdapter(Context context, ArrayList<FolderInfo> folders, FolderSelectListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView folderImage;
        public TextView folderName;
        public TextView folderCount;

        /**
         * The three row views are looked up once per holder, so binding needs no lookups.
         */
        public FolderViewHolder(View view) {
            super(view);
            folderImage = (ImageView) view.findViewById(R.id.folder_image);
            folderName = (TextView) view.findViewById(R.id.folder_name);
            folderCount = (TextView) view.findViewById(R.id.folder_count);
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        // final, so the click listener below captures this row's folder.
        final FolderInfo folder = folders.get(position);
        Glide.with(context).load(folder.imagePath).into(holder.folderImage);
        holder.folderName.setText(folder.folderName);
        // String.valueOf is needed, because setText with an int would take it as a string resource
        // id.
        holder.folderCount.setText(String.valueOf(folder.imageCount));
        // Every bind sets a fresh listener, replacing the one a recycled row had for its previous
        // folder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFolderSelected(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
