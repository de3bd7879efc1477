package frames.photoframe.animalframe.New_College.Mirror;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.creation.Share_activity;

import unnamed.BaseActivity;
import unnamed.CreationState;
import unnamed.CropState;
import unnamed.ImageSizeUtils;

/**
 * Mirror tool of the home "mirror" button: the picked photo, no larger than MAX_SIZE, beside its
 * mirror image. Save writes the picture to Downloads and opens the share screen.
 */
public class MirrorActivity extends BaseActivity {
    public ImageView mirrorView;
    public ImageView saveButton;
    public Bitmap mirrorBitmap;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mirror);
        mirrorView = findViewById(R.id.mirrorView);
        saveButton = findViewById(R.id.save_icon);

        Bitmap photo = ImageSizeUtils.decodeBitmap(getIntent().getStringExtra("SELECTED_PHOTOS"), getIntent().getIntExtra("MAX_SIZE", 1500));
        // The photo on the left half, the same photo flipped left to right on the right half.
        mirrorBitmap = Bitmap.createBitmap(photo.getWidth() * 2, photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mirrorBitmap);
        canvas.drawBitmap(photo, 0, 0, null);
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0f, 1.0f);
        matrix.postTranslate(photo.getWidth() * 2, 0);
        canvas.drawBitmap(photo, matrix, null);
        mirrorView.setImageBitmap(mirrorBitmap);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropState.filePath = CreationState.save(MirrorActivity.this, mirrorBitmap);
                startActivity(new Intent(MirrorActivity.this, Share_activity.class));
            }
        });
    }
}
