/*
 * RecyclerView adapter that shows FilterThumbnail items as circular thumbnails with a name label.
 * Each bind clears the image and the name, attaches a click listener carrying the filter and its
 * position, and colors the name white for selectedPosition and normal_filter for every other row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.New_College.PIP.views.CircleImageView;
import frames.photoframe.animalframe.R;

import java.util.List;
import java.util.Objects;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<FilterThumbnail> items;
    public EditorCallbacks listener;
    /**
     * Starts at 0, so the first row is highlighted at first. Rows change color only when they are
     * bound again.
     */
    public int selectedPosition = 0;


    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView thumbnail;
        public TextView filterName;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail = (CircleImageView) view.findViewById(R.id.thumbnail);
            this.filterName = (TextView) view.findViewById(R.id.filter_name);
        }
    }

    public ThumbnailAdapter(List<FilterThumbnail> items, EditorCallbacks listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        return new ThumbnailViewHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        FilterThumbnail filter = items.get(i);
        // A null item at this position throws NullPointerException.
        Objects.requireNonNull(filter);
        // Clearing the image and the text on each bind stops a recycled holder from showing the
        // previous item's content.
        thumbnailViewHolder.thumbnail.setImageBitmap(null);
        thumbnailViewHolder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, filter, i));
        thumbnailViewHolder.filterName.setText(null);
        if (selectedPosition == i) {
            thumbnailViewHolder.filterName.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            thumbnailViewHolder.filterName.setTextColor(ContextCompat.getColor(context, R.color.normal_filter));
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows outside changes to it.
        return items.size();
    }
}
