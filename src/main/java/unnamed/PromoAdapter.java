/*
 * Shows promoted apps in a RecyclerView, one promo_item row each with an icon loaded by Glide and
 * a title. Each bind sets a click listener for that row's item. A click opens the item's link in
 * an outside app when the network is available, and shows a toast otherwise.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.More.PlayStoreActivity;
import frames.photoframe.animalframe.R;

import java.util.ArrayList;

/**
 * Grid of the remaining promoted apps: icon and name; a tap opens the app's link when online.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoHolder> {
    public final PlayStoreActivity activity;
    /**
     * The list is held by reference, so the adapter shows any later changes to it once it is
     * notified.
     */
    public final ArrayList<PromoItem> items;

    public PromoAdapter(PlayStoreActivity activity, ArrayList<PromoItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public PromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take its layout parameters,
        // and RecyclerView adds it itself.
        return new PromoHolder(LayoutInflater.from(activity).inflate(R.layout.promo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PromoHolder holder, int position) {
        final PromoItem item = items.get(position);
        Glide.with(activity).load(item.imageUrl).into(holder.logo);
        holder.title.setText(item.title);
        // A new listener on every bind captures that position's item, so a reused row always opens
        // its current link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check happens at tap time, not at bind time.
                if (AdManager.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                    // NEW_TASK opens the link in its own task, apart from this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The grid has one row per item; an empty list shows no rows.
        return items.size();
    }

    /**
     * Looks up the icon and title views once per row view, not on every bind.
     */
    public static class PromoHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;

        public PromoHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_logo);
            title = itemView.findViewById(R.id.txt_title);
        }
    }
}
