/*
 * Binds the PIP frame list to a RecyclerView strip. Each row shows the frame's preview, taken from
 * a drawable or decoded from a file depending on sourceKind. A tap reports the row's position to
 * the OnFrameClickListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;

/**
 * The PIP frame strip: one preview per frame; a tap hands the position to the listener.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public Context context;
    public ArrayList<FrameItem> frames;
    public OnFrameClickListener listener;

    /**
     * Receives an index into frames, not the FrameItem, so the receiver looks the frame up in the
     * same list.
     */
    public interface OnFrameClickListener {
        void onFrameClick(int position);
    }

    /**
     * Keeps only the preview image view, found once per holder.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;

        public FrameViewHolder(View view) {
            super(view);
            this.preview = (ImageView) view.findViewById(R.id.frame_preview);
        }
    }

    public FrameAdapter(Context context, ArrayList<FrameItem> frames, OnFrameClickListener listener) {
        this.context = context;
        this.frames = frames;
        this.listener = listener;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrameViewHolder(LayoutInflater.from(context).inflate(R.layout.frame_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        FrameItem frame = frames.get(position);
        // Built-in frames name a drawable; frames from the frame folder name a file.
        if (frame.sourceKind == 0) {
            // For these frames photoPath holds a drawable name, and resolveResourceId gives 0 when
            // no drawable has that name.
            holder.preview.setImageResource(FrameStore.resolveResourceId(context, frame.photoPath));
        } else {
            // photoPath is a file path here. The whole file is decoded on each bind, and an
            // unreadable file yields null, which leaves the preview empty.
            holder.preview.setImageBitmap(FrameStore.loadBitmap(frame.photoPath));
        }
        // Each bind sets a fresh listener that carries this bind's position, replacing the
        // recycled row's old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFrameClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }
}
