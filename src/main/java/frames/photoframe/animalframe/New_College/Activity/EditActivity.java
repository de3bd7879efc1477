/*
 * Sets up the photo editor. The photo from the intent is shown in the filter preview, a row of
 * text buttons picks one of three adjust items whose value the seek bar drives through
 * AdjustSeekBarListener, and a horizontal list is filled with sticker paths fetched over Volley.
 * Stickers reach StickerView through addStickerBitmap. On save, ProcessTask snapshots saveLayout
 * on the UI thread, has CreationState.save write it in the background, then stores the returned
 * path in CropState.filePath and starts Share_activity.
 */
package frames.photoframe.animalframe.New_College.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wysaid.view.ImageGLSurfaceView;

import frames.photoframe.animalframe.Cust_Sticker.StickerView;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdjustSeekBarListener;
import unnamed.BaseActivity;
import unnamed.CreationState;
import unnamed.CropState;
import unnamed.DrawableSticker;
import unnamed.EditActivityClickListener;
import unnamed.FilterAdjustConfig;
import unnamed.FilterPreviewHolder;
import unnamed.ImageSizeUtils;
import unnamed.StickerItem;
import unnamed.StickerListAdapter;

/**
 * Photo editor of the home "editor" button: the picked photo with filter adjustments and stickers
 * from the sticker list. Save writes the picture to Downloads and opens the share screen.
 */
public class EditActivity extends BaseActivity {
    public FilterAdjustConfig filterConfig = new FilterAdjustConfig();
    public FilterPreviewHolder filterPreview;
    public RelativeLayout saveLayout;
    public StickerView stickerView;
    public LinearLayout adjustLayout;
    public SeekBar adjustSeekBar;
    public RecyclerView stickerRecycler;
    public StickerListAdapter stickerAdapter;
    public ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public ImageView saveButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);
        saveLayout = findViewById(R.id.saveLayout);
        filterPreview = new FilterPreviewHolder((ImageGLSurfaceView) findViewById(R.id.filterView));
        stickerView = findViewById(R.id.sticker_view);
        adjustLayout = findViewById(R.id.adjustLayout);
        adjustSeekBar = findViewById(R.id.adjustSeekBar);
        stickerRecycler = findViewById(R.id.stickerRecycler);
        saveButton = findViewById(R.id.save_icon);
        progressBar = findViewById(R.id.progressBar);

        filterPreview.imageView.setImageBitmap(ImageSizeUtils.decodeBitmap(getIntent().getStringExtra("SELECTED_PHOTOS"), ImageSizeUtils.getMaxSize(1, 1500.0f)));

        // The list order fixes each item's index, which the text buttons and selectedIndex refer
        // to.
        filterConfig.items.add(new FilterAdjustConfig.AdjustItem("Brightness", "brightness", -1.0f, 1.0f));
        filterConfig.items.add(new FilterAdjustConfig.AdjustItem("Contrast", "contrast", 0.0f, 2.0f));
        filterConfig.items.add(new FilterAdjustConfig.AdjustItem("Saturation", "saturation", 0.0f, 2.0f));
        for (int i = 0; i < filterConfig.items.size(); i++) {
            // The anonymous listener needs a final copy of the loop index to capture.
            final int index = i;
            TextView itemText = new TextView(this);
            itemText.setText(filterConfig.items.get(i).name);
            itemText.setPadding(24, 16, 24, 16);
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAdjustItem(index);
                }
            });
            adjustLayout.addView(itemText);
        }
        // The bar runs from -50 to 50 (layout); 0 is the middle of the selected item's range.
        adjustSeekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));

        stickerAdapter = new StickerListAdapter(this, stickerItems, this);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerRecycler.setAdapter(stickerAdapter);
        loadStickers();

        saveButton.setOnClickListener(new EditActivityClickListener(this));
    }

    public void selectAdjustItem(int index) {
        // selectedIndex is set before setProgress because a progress change calls
        // AdjustSeekBarListener, which writes the intensity of whichever item is selected at that
        // moment. Example for an item ranging from 0 to 2 with intensity 1.5: (1.5 - 0) / 2 * 100
        // = 75, and shifting by 50 gives progress 25.
        filterConfig.selectedIndex = index;
        FilterAdjustConfig.AdjustItem item = filterConfig.items.get(index);
        // The bar goes back to where this item's intensity sits in its range.
        adjustSeekBar.setProgress(Math.round((item.intensity - item.minValue) / (item.maxValue - item.minValue) * 100.0f) - 50);
    }

    /**
     * Posts the form field category=editor and reads a JSON object whose data array holds one
     * object per sticker, each with a path. Each path becomes a StickerItem appended to
     * stickerItems, and the adapter is refreshed once after the loop. Volley delivers the listener
     * on the main thread, so the list and the adapter are touched there. A failed request or a
     * parse error is only printed.
     */
    public void loadStickers() {
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, "https://www.stickers.example/photo_lab/photo_lab_picture_sticker.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        StickerItem sticker = new StickerItem();
                        sticker.url = data.getJSONObject(i).getString("path");
                        stickerItems.add(sticker);
                    }
                    stickerAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("category", "editor");
                return params;
            }
        });
    }

    public void addStickerBitmap(Bitmap bitmap) {
        // The bitmap is wrapped in a BitmapDrawable built with the activity's resources, so its
        // density follows the display.
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
    }

    public void setProcessing(boolean processing) {
        // Disabling save while processing keeps a second save from starting during the current
        // one.
        progressBar.setVisibility(processing ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(!processing);
    }

    /**
     * Draws the edited photo with its stickers, writes it to Downloads and opens the share screen.
     */
    public class ProcessTask extends AsyncTask<Void, Void, String> {
        /**
         * Snapshot taken in onPreExecute and handed to doInBackground. The two run in that order,
         * first on the UI thread and then on a worker thread.
         */
        public Bitmap picture;

        @Override
        public void onPreExecute() {
            // Locked while drawing, so the sticker borders and handles stay out of the picture.
            stickerView.locked = true;
            // Drawing the views has to happen on the UI thread, where onPreExecute runs. The
            // bitmap takes saveLayout's current size, so the layout must already have been
            // measured.
            picture = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
            saveLayout.draw(new Canvas(picture));
            // Unlocking right after the draw brings back the selection border and touch handling.
            stickerView.locked = false;
        }

        @Override
        public String doInBackground(Void... voids) {
            // Runs off the UI thread; its result is the path that the post step uses.
            return CreationState.save(EditActivity.this, picture);
        }

        @Override
        public void onPostExecute(String path) {
            // Runs on the UI thread after the save, so the progress bar and the save button can be
            // reset here.
            setProcessing(false);
            CropState.filePath = path;
            startActivity(new Intent(EditActivity.this, Share_activity.class));
        }
    }
}
