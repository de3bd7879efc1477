/*
 * Binds each colour in the list to the swatch's background. The row at selectedIndex is marked
 * through the item view's selected state, which the layout's look relies on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;

/**
 * A row of colour swatches; the selected one is ringed. Taps reach the activity through
 * ItemScrollListener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public Context context;
    public ArrayList<Integer> colors;
    /**
     * With -1 no row is selected until setSelectedIndex is called; any index outside the list also
     * selects nothing.
     */
    public int selectedIndex = -1;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View swatch;

        public ColorViewHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.color_swatch);
        }
    }

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    /**
     * The whole list is rebound, so the old row loses its mark as the new one gains it; setting
     * the field alone would not redraw.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.swatch.setBackgroundColor(colors.get(position));
        holder.itemView.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
