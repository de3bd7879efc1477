/*
 * Flattens CreationState's dates and per-day lists into one rows list of mixed types: a String is
 * a date header (view type 0), anything else a picture (type 1). getItemCount rebuilds rows on
 * every call. The other methods index into that list and depend on it having been rebuilt first.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.CreationShareActivity;

import java.util.ArrayList;

/**
 * The creations timeline: for each day in CreationState.dates a date row, then that day's pictures
 * from CreationState.itemsByDate. A tap on a picture opens it in CreationShareActivity.
 */
public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ListCallback callback;
    /**
     * Holds each day's String label followed by that day's MediaItem entries, rebuilt from scratch
     * in getItemCount.
     */
    public final ArrayList<Object> rows = new ArrayList<>();

    // The list itself is always read from CreationState; the second argument is not used.
    public CreationAdapter(ListCallback callback, ArrayList<MediaItem> items) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Clearing first keeps rows in step with the static state. Every date must have a list in
        // itemsByDate, since addAll of null throws. For example, dates [d1, d2] with two and one
        // pictures give rows [d1, p, p, d2, p] and a count of 5.
        rows.clear();
        if (CreationState.dates != null) {
            for (int i = 0; i < CreationState.dates.size(); i++) {
                String date = CreationState.dates.get(i);
                rows.add(date);
                rows.addAll(CreationState.itemsByDate.get(date));
            }
        }
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new DateHolder(inflater.inflate(R.layout.creation_date_item, parent, false));
        }
        return new ImageHolder(inflater.inflate(R.layout.creation_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).date.setText((String) rows.get(position));
            return;
        }
        // Picture rows are cast to ImageItem to read their path, so each MediaItem in itemsByDate
        // must actually be an ImageItem or the cast throws.
        final ImageItem item = (ImageItem) rows.get(position);
        ImageView image = ((ImageHolder) holder).image;
        Glide.with(image.getContext()).load(item.path).into(image);
        // A new listener is set on each bind, so a recycled holder opens the picture of the row it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The creation screen goes back by starting a new list, so this one closes.
                CropState.imagePath = item.path;
                // Starts the screen from the static CreationState.activity rather than the view's
                // context, so that field must point at the live list screen.
                CreationState.activity.startActivity(new Intent(CreationState.activity, CreationShareActivity.class));
                CreationState.activity.finish();
            }
        });
    }

    public static class DateHolder extends RecyclerView.ViewHolder {
        public final TextView date;

        public DateHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.txt_date);
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_creation);
        }
    }
}
