/*
 * Lays out the photo paths from KEY_DATA_RESULT as rows of cells in puzzleLayout, filling each row
 * from left to right before starting the next. On save it draws puzzleLayout into a bitmap, writes
 * it with CreationState.save, stores the path in CropState.filePath and starts Share_activity.
 */
package frames.photoframe.animalframe.New_College.Collage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CreationState;
import unnamed.CropState;
import unnamed.ImageSizeUtils;

/**
 * Collage tool of the home "collage" button: the picked photos in a grid of square cells, two
 * columns for up to four photos, else three. Save writes the grid to Downloads and opens the
 * share screen.
 */
public class PuzzleViewActivity extends BaseActivity {
    public LinearLayout puzzleLayout;
    public ImageView saveButton;
    public ArrayList<String> photoPaths;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_puzzle_view);
        puzzleLayout = findViewById(R.id.puzzleLayout);
        saveButton = findViewById(R.id.save_icon);

        photoPaths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        // Example: 4 photos give 2 columns, so rows start at indices 0 and 2. 5 photos give 3
        // columns, so rows start at 0 and 3, and the second row holds two cells.
        int columns = photoPaths.size() > 4 ? 3 : 2;
        LinearLayout row = null;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(this);
                // The weight sum equals the column count, so a short last row is still divided
                // into that many shares.
                row.setWeightSum(columns);
                puzzleLayout.addView(row);
            }
            // Inflating against row without attaching gives the cell LinearLayout params, and the
            // cell is added two lines below. row is never null here, because index 0 always
            // creates it.
            View cell = getLayoutInflater().inflate(R.layout.puzzle_item, row, false);
            ((ImageView) cell.findViewById(R.id.puzzleImage)).setImageBitmap(ImageSizeUtils.decodeBitmap(photoPaths.get(i), ImageSizeUtils.getMaxSize(columns, 1500.0f)));
            row.addView(cell);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap picture = Bitmap.createBitmap(puzzleLayout.getWidth(), puzzleLayout.getHeight(), Bitmap.Config.ARGB_8888);
                puzzleLayout.draw(new Canvas(picture));
                CropState.filePath = CreationState.save(PuzzleViewActivity.this, picture);
                startActivity(new Intent(PuzzleViewActivity.this, Share_activity.class));
            }
        });
    }
}
