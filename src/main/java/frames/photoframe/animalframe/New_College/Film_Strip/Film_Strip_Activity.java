/*
 * Lays out between one and nine chosen photos in a film-strip frame, lets the user swap them by
 * dragging, adjusts spacing, corner radius and padding with seek bars, and saves the arranged
 * strip as a JPEG. onCreate reads the path list from the intent, finds the views and starts
 * BitmapLoadTask. Its background step loads one bitmap per path, and onPostExecute calls
 * rebuildLayout, which inflates the layout for that photo count and binds each slot. photoPaths,
 * bitmaps and the per-slot view arrays share slot order, and a drop swaps entries in both lists at
 * once. The save methods draw a capture layout into a bitmap, write it under the public Download
 * folder and ask the media scanner to index it.
 */
package frames.photoframe.animalframe.New_College.Film_Strip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import frames.photoframe.animalframe.R;
import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AgreeListener;
import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.BitmapLoader;
import unnamed.CancelListener;
import unnamed.ColorAdapter;
import unnamed.ColorUtils;
import unnamed.EmptyFragment;
import unnamed.FlipHorizontalListener;
import unnamed.FlipVerticalListener;
import unnamed.FrameItem;
import unnamed.ItemScrollListener;
import unnamed.PrimaryColorSelectListener;
import unnamed.RotateListener;
import unnamed.SecondaryColorSelectListener;
import unnamed.ShareClickListener;
import unnamed.TabClickListener;
import unnamed.TabViewFactory;

/**
 * The activity is itself the click listener for the adjust controls and photo slots and the
 * listener for all three seek bars. Its state sits in public fields, and the listener objects
 * built in onCreate and showOptionPanel are handed this activity.
 */
@SuppressLint("WrongConstant")
public class Film_Strip_Activity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    public View frameView;
    /**
     * One entry per loaded path, filled by BitmapLoadTask in the same order as photoPaths; a drop
     * swaps entries here and in photoPaths together.
     */
    public ArrayList<Bitmap> bitmaps;
    public Activity activity = this;
    public LinearLayout captureLayout;
    public LinearLayout horizontalCaptureLayout;
    public LinearLayout mainViewLayout;
    public LinearLayout horizontalMainViewLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout backgroundsLayout;
    public ScrollView verticalScrollView;
    public HorizontalScrollView horizontalScrollView;
    /**
     * Rounded slot frames, one per photo, in slot order; created by rebuildLayout.
     */
    public RoundedCornerLayout[] frameLayouts;
    /**
     * Slot image views in slot order; index n shows bitmaps.get(n) and has photoPaths.get(n) as
     * its tag.
     */
    public ImageView[] imageViews;
    public ImageView spacingIcon;
    public ImageView radiusIcon;
    public ImageView paddingIcon;
    public ImageView imageView;
    public TextView textView;
    /**
     * Number of chosen paths. rebuildLayout uses it to pick one of nine layouts and to size every
     * per-slot array, so it must be from 1 to 9.
     */
    public int photoCount;
    public boolean exitConfirmed = false;
    public boolean verticalMode = true;
    /**
     * onCreate replaces this with the intent's list, the same object imagePaths refers to, so
     * swaps made here also show through imagePaths.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public ArrayList<String> imagePaths;
    /**
     * Both id arrays are indexed by slot: slot n uses frameIds[n] for its frame and addImageIds[n]
     * for its image view. Nine entries cap how many slots can be bound.
     */
    public int[] frameIds = {R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4, R.id.frame5, R.id.frame6, R.id.frame7, R.id.frame8, R.id.frame9};
    public int[] addImageIds = {R.id.image_add1, R.id.image_add2, R.id.image_add3, R.id.image_add4, R.id.image_add5, R.id.image_add6, R.id.image_add7, R.id.image_add8, R.id.image_add9};
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    /**
     * cornerRadius, padding and spacing hold the last seek bar values and are applied again when
     * the layout is rebuilt; padding and spacing start at 6 pixels.
     */
    public int cornerRadius = 0;
    public int padding = 6;
    public int spacing = 6;
    public ImageView closeButton;
    public RecyclerView filterRecycler;
    public RecyclerView primaryColorRecycler;
    public RecyclerView secondaryColorRecycler;
    public LinearLayoutManager filterLayoutManager;
    public LinearLayoutManager primaryColorLayoutManager;
    public LinearLayoutManager secondaryColorLayoutManager;
    public ColorAdapter colorAdapter;
    public ColorAdapter backgroundAdapter;
    public int[] photoStates;
    public LinearLayout adjustLayout;
    public LinearLayout quickLayout;
    public LinearLayout spacingOption;
    public LinearLayout radiusOption;
    public LinearLayout paddingOption;
    public SeekBar spacingSeekBar;
    public SeekBar radiusSeekBar;
    public SeekBar paddingSeekBar;
    public TextView paddingLabel;
    public TextView radiusLabel;
    public TextView spacingLabel;
    public ProgressDialog loadingDialog;
    public ImageView saveIcon;
    public LinearLayout controlLayer;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Slot index last passed to showOptionPanel, from 0 to 8.
     */
    public int selectedOption;
    public ArrayList<Integer> colorList = new ArrayList<>();
    public ArrayList<Integer> backgroundColors = new ArrayList<>();
    public SmartTabLayout tabLayout;
    /**
     * Filled only when layoutType is 1. Frame insets are then set as LinearLayout margins through
     * these params, not as padding on paddedLayouts.
     */
    public LinearLayout.LayoutParams[] frameParams;
    public int layoutType;
    public RelativeLayout[] paddedLayouts;
    /**
     * Inset in pixels that applyMargins puts on every slot.
     */
    public int margin = 6;
    public LinearLayout mainFrame;
    public int layoutResId;
    public ArrayList<FrameItem> frameItems = new ArrayList<>();
    public String savedPath = "";

    /**
     * Runs on the main thread once the bitmaps are loaded. It picks the layout by photo count,
     * binds slot n to addImageIds[n] and frameIds[n], then wires dragging and applies the stored
     * insets. The order matters: setupDragListeners needs imageViews, and the inset calls need
     * frameParams or paddedLayouts and mainFrame, all of which are set earlier here.
     */
    public static void rebuildLayout(Film_Strip_Activity activity) {
        // Vertical mode: the horizontal container is emptied and hidden so only the vertical
        // scroll view shows.
        activity.verticalMode = true;
        activity.horizontalMainViewLayout.removeAllViews();
        activity.horizontalScrollView.setVisibility(View.GONE);
        activity.verticalScrollView.setVisibility(View.VISIBLE);
        activity.frameItems.clear();
        // Entry n serves n + 1 photos.
        ArrayList<FrameItem> arrayList = new ArrayList<>();
        arrayList.add(new FrameItem(R.layout.filmstrip_1_1, 11, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_2, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_3, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_4, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_5, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_6, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_7, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_8, 12, 1));
        arrayList.add(new FrameItem(R.layout.filmstrip_1_9, 12, 1));
        activity.frameItems = arrayList;
        // photoCount - 1 picks the entry, so 3 photos select filmstrip_1_3; a count of 0 or above
        // 9 makes get throw.
        activity.layoutResId = arrayList.get(activity.photoCount - 1).layoutRes;
        Log.e("TAG4444", "r1: " + activity.layoutResId);
        activity.layoutType = activity.frameItems.get(activity.photoCount - 1).layoutType;
        View inflate = activity.getLayoutInflater().inflate(activity.layoutResId, activity.mainViewLayout, false);
        activity.frameView = inflate;
        activity.mainViewLayout.addView(inflate);
        // mainFrame is the container in the inflated layout that applyMainPadding pads by spacing.
        activity.mainFrame = (LinearLayout) activity.frameView.findViewById(R.id.mainFrame);
        // count fixes the length of every per-slot array, so they all stay aligned with
        // photoCount.
        int count = activity.photoCount;
        activity.photoStates = new int[count];
        activity.imageViews = new ImageView[count];
        activity.frameLayouts = new RoundedCornerLayout[count];
        for (int index = 0; index < activity.photoCount; index++) {
            activity.photoStates[index] = 0;
            activity.imageViews[index] = (ImageView) activity.frameView.findViewById(activity.addImageIds[index]);
            activity.frameLayouts[index] = (RoundedCornerLayout) activity.frameView.findViewById(activity.frameIds[index]);
            // Each frame takes the current cornerRadius, so a radius chosen before a rebuild
            // carries over.
            activity.frameLayouts[index].setCornerRadius(activity.cornerRadius);
            // Fully transparent, so the frame's parent shows through.
            activity.frameLayouts[index].setBackgroundColor(Color.TRANSPARENT);
        }
        int i = 0;
        while (true) {
            int size = activity.photoCount;
            if (i >= size) {
                break;
            }
            // bitmaps must hold at least photoCount entries in path order. A path that fails to
            // load has a null entry and its slot stays empty. A null path adds nothing, so
            // bitmaps.get(i) then returns a later photo or throws.
            activity.imageViews[i].setImageBitmap(activity.bitmaps.get(i));
            Log.e("TAG101010", "r1: " + activity.bitmaps.size());
            // The tag holds the slot's path; drag-and-drop reads it to find list positions.
            activity.imageViews[i].setTag(activity.photoPaths.get(i));
            activity.imageViews[i].setOnClickListener(activity);
            i++;
        }
        // For type 1 each frame's existing LinearLayout.LayoutParams are kept so that its margins
        // can be changed in place.
        if (activity.layoutType == 1) {
            activity.frameParams = new LinearLayout.LayoutParams[count];
            for (int index = 0; index < activity.photoCount; index++) {
                activity.frameParams[index] = (LinearLayout.LayoutParams) activity.frameLayouts[index].getLayoutParams();
                activity.paddedLayouts = new RelativeLayout[count];
            }
        } else {
            activity.paddedLayouts = new RelativeLayout[count];
        }
        activity.setupDragListeners();
        activity.applyMargins();
        activity.applyMainPadding(activity.spacing);
        activity.applyFramePadding(activity.padding);
    }

    /**
     * Returns the first slot whose path equals path, so duplicate paths all give the lower index.
     * A path that is not found returns 0, the same as a match in slot 0. Example: with paths [a,
     * b, c], path c gives 2.
     */
    public static int indexOfPath(Film_Strip_Activity activity, String path) {
        int index = 0;
        for (int i = 0; i < activity.photoCount; i++) {
            if (activity.photoPaths.get(i).equals(path)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Draws captureLayout into a bitmap sized by the vertical scroll view's child and writes it as
     * a quality-100 JPEG to a folder under the public Download directory. It then asks the media
     * scanner to index the file and returns the file's absolute path.
     */
    @SuppressLint("WrongConstant")
    public final String saveVerticalCapture() throws IOException {
        // captureView takes height before width. The scroll child's full size is used, so the
        // whole strip is captured, not just the part on screen.
        Bitmap bitmap = captureView(this.captureLayout, this.verticalScrollView.getChildAt(0).getHeight(), this.verticalScrollView.getChildAt(0).getWidth());
        getSharedPreferences("MyAppPrfs", MODE_PRIVATE).getString("photoformate", ".jpg").equals(".jpg");
        String str = Environment.getExternalStoragePublicDirectory("Download") + "/Wild Animal Photo Frames/";
        // mkdirs creates the folder and any missing parents. Its result is not checked, so a
        // failure only shows when the stream is opened.
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the directory, a timestamp and ".jpg". "HH" is the 24-hour hour, so 13:05:09
        // becomes "_130509". Saves in the same second write to the same file.
        File file2 = new File(new StringBuilder(str).append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).append(".jpg").toString());
        // try-with-resources closes the stream before either catch block runs, on success and on
        // failure alike.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            // If opening or writing fails, the exception is printed and passed on, so nothing is
            // scanned, broadcast or returned. compress reports a failed write by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("Cannot write " + file2);
            }
            // Flushes the compressed bytes before the stream closes.
            fileOutputStream.flush();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            throw e2;
        } catch (Exception e3) {
            e3.printStackTrace();
            throw e3;
        }
        // The scan request and the broadcast both ask for the new file to be indexed so it shows
        // in gallery apps. The client callbacks are empty, so nothing waits for the scan.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file2.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
            }

            public void onScanCompleted(String str, Uri uri) {
            }
        });
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
        return file2.getAbsolutePath();
    }

    /**
     * slot is the tapped slot index, 0 to 8. All tabs are cleared and the adjust, filter and
     * background panels are hidden before the quick panel slides up. The click
     * listeners are new instances each call and replace the old ones.
     */
    public void showOptionPanel(int slot) {
        tabLayout.getTabAt(0).setSelected(false);
        tabLayout.getTabAt(1).setSelected(false);
        tabLayout.getTabAt(2).setSelected(false);
        setPanelVisibility(View.GONE, View.GONE, View.GONE);
        controlLayer.setVisibility(View.GONE);
        selectedOption = slot;
        quickLayout.setVisibility(View.VISIBLE);
        // A 30 ms duration makes the slide-up nearly instant.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        animation.setDuration(30L);
        quickLayout.setAnimation(animation);
        quickLayout.animate();
        animation.start();
        ((LinearLayout) findViewById(R.id.imgcancel)).setOnClickListener(new CancelListener(this));
        ((LinearLayout) findViewById(R.id.imgrotate)).setOnClickListener(new RotateListener(this));
        ((LinearLayout) findViewById(R.id.imgflipH)).setOnClickListener(new FlipHorizontalListener(this));
        ((LinearLayout) findViewById(R.id.imgFlipV)).setOnClickListener(new FlipVerticalListener(this));
    }

    /**
     * Same steps as saveVerticalCapture, but draws horizontalCaptureLayout at the size of the
     * horizontal scroll view's child.
     */
    @SuppressLint("WrongConstant")
    public final String saveHorizontalCapture() throws IOException {
        Bitmap bitmap = captureView(this.horizontalCaptureLayout, this.horizontalScrollView.getChildAt(0).getHeight(), this.horizontalScrollView.getChildAt(0).getWidth());
        getSharedPreferences("MyAppPrfs", MODE_PRIVATE).getString("photoformate", ".jpg").equals(".jpg");
        String str = Environment.getExternalStoragePublicDirectory("Download") + "/Wild Animal Photo Frames/";
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Uses the same per-second name as the vertical save, so saves of either orientation
        // within one second write to the same path.
        File file2 = new File(new StringBuilder(str).append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).append(".jpg").toString());
        Log.e("ttttt", "u1: " + file2);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("Cannot write " + file2);
            }
            fileOutputStream.flush();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            throw e2;
        } catch (Exception e3) {
            e3.printStackTrace();
            throw e3;
        }
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file2.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
            public void onMediaScannerConnected() {
            }

            public void onScanCompleted(String str, Uri uri) {
            }
        });
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
        return file2.getAbsolutePath();
    }

    /**
     * Gives each slot a long press that starts a drag and a drag listener that accepts drops from
     * the other slots. Must run after imageViews is filled; calling it again replaces both
     * listeners on every slot.
     */
    public void setupDragListeners() {
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = this.imageViews;
            Log.e("TAG1111", "a1: " + this.imageViews.length);
            if (i >= imageViewArr.length) {
                return;
            }
            imageViewArr[i].setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    // The dragged ImageView is passed as local state so the target can reach it.
                    // The listener never reads the plain-text clip data.
                    view.startDrag(ClipData.newPlainText("test", "drag:"), new View.DragShadowBuilder(view), view, 0);
                    return true;
                }
            });
            this.imageViews[i].setOnDragListener(new View.OnDragListener() {
                public boolean onDrag(View view, DragEvent dragEvent) {
                    // accepted is set only in the STARTED case, which returns at once, so the
                    // catch always returns false.
                    boolean accepted = false;
                    try {
                        ImageView draggedView = (ImageView) dragEvent.getLocalState();
                        ImageView targetView = (ImageView) view;
                        switch (dragEvent.getAction()) {
                            // On start, a view turns down its own drag, so a frame is never a
                            // drop target for itself.
                            case DragEvent.ACTION_DRAG_STARTED:
                                if (draggedView != targetView) {
                                    accepted = true;
                                }
                                return accepted;
                            // Returning true for location, entered and exited keeps the view
                            // getting events until the drop.
                            case DragEvent.ACTION_DRAG_LOCATION:
                                return true;
                            case DragEvent.ACTION_DROP:
                                // swap the images and their paths between the two frames
                                String targetTag = targetView.getTag().toString();
                                String draggedTag = draggedView.getTag().toString();
                                targetView.setTag(draggedTag);
                                draggedView.setTag(targetTag);
                                // Indices are looked up from the old tags, because photoPaths is
                                // swapped only below. Example: slot 0 holds a and slot 2 holds c.
                                // Dropping slot 2 on slot 0 gives targetIndex 0 and draggedIndex
                                // 2, and both lists swap those entries, so they match the slots
                                // again.
                                int targetIndex = Film_Strip_Activity.indexOfPath(Film_Strip_Activity.this, targetTag);
                                int draggedIndex = Film_Strip_Activity.indexOfPath(Film_Strip_Activity.this, draggedTag);
                                // The two images are swapped on screen through their
                                // BitmapDrawables; a drawable of any other type throws, and the
                                // catch returns false.
                                Bitmap bitmap = ((BitmapDrawable) targetView.getDrawable()).getBitmap();
                                targetView.setImageBitmap(((BitmapDrawable) draggedView.getDrawable()).getBitmap());
                                draggedView.setImageBitmap(bitmap);
                                Collections.swap(Film_Strip_Activity.this.bitmaps, targetIndex, draggedIndex);
                                Collections.swap(Film_Strip_Activity.this.photoPaths, targetIndex, draggedIndex);
                                return true;
                            case DragEvent.ACTION_DRAG_ENDED:
                                // When no view took the drop, the dragged slot is given its own
                                // bitmap again, so its image stays the same.
                                if (!dragEvent.getResult()) {
                                    draggedView.setImageBitmap(((BitmapDrawable) draggedView.getDrawable()).getBitmap());
                                }
                                return true;
                            case DragEvent.ACTION_DRAG_ENTERED:
                            case DragEvent.ACTION_DRAG_EXITED:
                                return true;
                            // Any other action returns false.
                            default:
                                return false;
                        }
                    } catch (Exception e) {
                        return accepted;
                    }
                }
            });
            i++;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results with RESULT_OK reach the superclass.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Each press closes the topmost open panel in a fixed order: control layer, then backgrounds,
     * then the quick panel. Only when none of them is visible does the exit dialog appear. Every
     * press first increments AdManager.actionCount.
     */
    public void onBackPressed() {
        AdManager.actionCount++;
        LinearLayout layoutControlLayer;
        if (controlLayer.getVisibility() == View.VISIBLE) {
            tabLayout.getTabAt(0).setSelected(false);
            tabLayout.getTabAt(1).setSelected(false);
            tabLayout.getTabAt(2).setSelected(false);
            // The tabs are deselected and the slide-down starts; the layer itself is set to GONE
            // at the end of the method.
            controlLayer.startAnimation(slideDownAnimation);
            layoutControlLayer = controlLayer;
        } else {
            if (backgroundsLayout.getVisibility() == View.VISIBLE) {
                tabLayout.getTabAt(2).setSelected(false);
                backgroundsLayout.startAnimation(slideDownAnimation);
                backgroundsLayout.setVisibility(View.GONE);
                return;
            }
            // The quick panel is the one showOptionPanel opens for a tapped slot.
            if (quickLayout.getVisibility() == View.VISIBLE) {
                quickLayout.startAnimation(slideDownAnimation);
                quickLayout.setVisibility(View.GONE);
                return;
            }
            if (exitConfirmed == true) {
                showExitDialog();
            } else {
                showExitDialog();
            }
            return;
        }
        layoutControlLayer.setVisibility(View.GONE);
    }

    /**
     * Handles the adjust options and the photo slots. Each adjust option has a text row and an
     * icon, and both are routed here; choosing one shows its seek bar and tints its label with the
     * hover colour.
     */
    public void onClick(View view) {
        int i;
        int id = view.getId();
        // The padding branch returns right after tinting its label.
        if (id == R.id.layout_Padding || id == R.id.llAdjustPadding) {
            setAdjustVisibility(View.GONE, View.GONE, View.VISIBLE);
            spacingLabel.setTextColor(getResources().getColor(R.color.black));
            radiusLabel.setTextColor(getResources().getColor(R.color.black));
            paddingLabel.setTextColor(getResources().getColor(R.color.hover));
            return;
        } else if (id == R.id.layout_Radius || id == R.id.llAdjustRadius) {
            setAdjustVisibility(View.GONE, View.VISIBLE, View.GONE);
            paddingLabel.setTextColor(getResources().getColor(R.color.black));
            radiusLabel.setTextColor(getResources().getColor(R.color.hover));
        } else if (id == R.id.layout_Spacing || id == R.id.llAdjustSpacing) {
            setAdjustVisibility(View.VISIBLE, View.GONE, View.GONE);
            paddingLabel.setTextColor(getResources().getColor(R.color.black));
            radiusLabel.setTextColor(getResources().getColor(R.color.black));
            spacingLabel.setTextColor(getResources().getColor(R.color.hover));
            return;
        } else {
            // The image view of slot n, image_add(n+1), maps to index n; any other id is ignored.
            switch (id) {
                case R.id.image_add1:
                    i = 0;
                    break;
                case R.id.image_add2:
                    i = 1;
                    break;
                case R.id.image_add3:
                    i = 2;
                    break;
                case R.id.image_add4:
                    i = 3;
                    break;
                case R.id.image_add5:
                    i = 4;
                    break;
                case R.id.image_add6:
                    i = 5;
                    break;
                case R.id.image_add7:
                    i = 6;
                    break;
                case R.id.image_add8:
                    i = 7;
                    break;
                case R.id.image_add9:
                    i = 8;
                    break;
                default:
                    return;
            }
            showOptionPanel(i);
            return;
        }
        spacingLabel.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Reads the photo paths, finds the views, starts loading bitmaps and sets up the colour lists
     * and bottom tabs. The intent must carry a string list under KEY_DATA_RESULT, because
     * getExtras() returns null for an intent without extras and the chain would then throw.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_film_strip);
        this.closeButton = (ImageView) findViewById(R.id.closeScreen);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.loadingView);
        // The close button plays its pressed animation and then acts as a back press, so it closes
        // panels in the same order.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                closeButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed));
                onBackPressed();
            }
        });
        // The Film_Strip preferences hold the Film flag that decides whether the intro dialog
        // appears.
        this.preferences = getSharedPreferences("Film_Strip", MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        // The full-screen intro dialog shows until the "Film" flag is true. Its background is
        // transparent and it fills the screen in both directions.
        if (!this.preferences.getBoolean("Film", false)) {
            final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.film_strip_dilog);
            ((RelativeLayout) dialog.findViewById(R.id.agree)).setOnClickListener(new AgreeListener(this, dialog));
            dialog.show();
        }
        // Both path fields refer to this one list, and photoCount is its size.
        ArrayList stringArrayList = getIntent().getExtras().getStringArrayList("KEY_DATA_RESULT");
        this.imagePaths = stringArrayList;
        Log.e("aaaaaaaaaaaa", "T0: " + this.imagePaths);
        this.photoPaths = stringArrayList;
        Log.e("11111111111", "T0: " + stringArrayList);
        this.photoCount = stringArrayList.size();
        this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        this.captureLayout = (LinearLayout) findViewById(R.id.captureLayout);
        this.mainViewLayout = (LinearLayout) findViewById(R.id.mainViewLayout);
        this.horizontalCaptureLayout = (LinearLayout) findViewById(R.id.captureLayout1);
        this.horizontalMainViewLayout = (LinearLayout) findViewById(R.id.mainViewLayout1);
        this.verticalScrollView = (ScrollView) findViewById(R.id.scrollView);
        this.horizontalScrollView = (HorizontalScrollView) findViewById(R.id.scrollView1);
        this.controlLayer = (LinearLayout) findViewById(R.id.rlControlLayer);
        this.filterRecycler = (RecyclerView) findViewById(R.id.rvFilter);
        this.primaryColorRecycler = (RecyclerView) findViewById(R.id.rvColor1);
        this.secondaryColorRecycler = (RecyclerView) findViewById(R.id.rvColor2);
        this.filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.primaryColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.secondaryColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.filterRecycler.setLayoutManager(this.filterLayoutManager);
        this.primaryColorRecycler.setLayoutManager(this.primaryColorLayoutManager);
        this.secondaryColorRecycler.setLayoutManager(this.secondaryColorLayoutManager);
        this.backgroundsLayout = (RelativeLayout) findViewById(R.id.rlBackgrounds);
        this.backgroundsLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.llColorBackground);
        this.adjustLayout = (LinearLayout) findViewById(R.id.llAdjustLayout);
        this.spacingIcon = (ImageView) findViewById(R.id.llAdjustSpacing);
        this.radiusIcon = (ImageView) findViewById(R.id.llAdjustRadius);
        this.paddingIcon = (ImageView) findViewById(R.id.llAdjustPadding);
        this.spacingOption = (LinearLayout) findViewById(R.id.layout_Spacing);
        this.radiusOption = (LinearLayout) findViewById(R.id.layout_Radius);
        this.paddingOption = (LinearLayout) findViewById(R.id.layout_Padding);
        this.spacingOption.setOnClickListener(this);
        this.radiusOption.setOnClickListener(this);
        this.paddingOption.setOnClickListener(this);
        this.paddingIcon.setOnClickListener(this);
        this.radiusIcon.setOnClickListener(this);
        this.spacingIcon.setOnClickListener(this);
        this.spacingSeekBar = (SeekBar) findViewById(R.id.sbSpacing);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.sbRadius);
        this.paddingSeekBar = (SeekBar) findViewById(R.id.sbPadding);
        this.paddingLabel = (TextView) findViewById(R.id.txtpadding);
        this.radiusLabel = (TextView) findViewById(R.id.txtradius);
        this.spacingLabel = (TextView) findViewById(R.id.txtspacing);
        this.spacingSeekBar.setOnSeekBarChangeListener(this);
        this.radiusSeekBar.setOnSeekBarChangeListener(this);
        this.paddingSeekBar.setOnSeekBarChangeListener(this);
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setMessage("Please wait...");
        this.mainLayout.setVisibility(View.VISIBLE);
        // The control layer starts hidden and the main layout visible.
        this.controlLayer.setVisibility(View.GONE);
        this.quickLayout = (LinearLayout) findViewById(R.id.quickLayout);
        // onPostExecute runs on the main thread after
        // onCreate returns, so every view looked up below is set before rebuildLayout runs.
        new BitmapLoadTask().execute(new Void[0]);
        // Twenty-one preset colours for the primary picker; setSelectedIndex(19) marks the entry
        // parsed from "#ffffff".
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(Color.parseColor("#f44336")));
        arrayList.add(Integer.valueOf(Color.parseColor("#e91e63")));
        arrayList.add(Integer.valueOf(Color.parseColor("#9c27b0")));
        arrayList.add(Integer.valueOf(Color.parseColor("#673ab7")));
        arrayList.add(Integer.valueOf(Color.parseColor("#3f51b5")));
        arrayList.add(Integer.valueOf(Color.parseColor("#2196f3")));
        arrayList.add(Integer.valueOf(Color.parseColor("#03a9f4")));
        arrayList.add(Integer.valueOf(Color.parseColor("#00bcd4")));
        arrayList.add(Integer.valueOf(Color.parseColor("#009688")));
        arrayList.add(Integer.valueOf(Color.parseColor("#4caf50")));
        arrayList.add(Integer.valueOf(Color.parseColor("#8bc34a")));
        arrayList.add(Integer.valueOf(Color.parseColor("#cddc39")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffeb3b")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffc107")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff9800")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff5722")));
        arrayList.add(Integer.valueOf(Color.parseColor("#795548")));
        arrayList.add(Integer.valueOf(Color.parseColor("#9e9e9e")));
        arrayList.add(Integer.valueOf(Color.parseColor("#607d8b")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffffff")));
        arrayList.add(Integer.valueOf(Color.parseColor("#000000")));
        this.colorList = arrayList;
        // The background picker takes its colours from ColorUtils.getColorList(0) instead.
        this.backgroundColors = ColorUtils.getColorList(0);
        this.colorAdapter = new ColorAdapter(this, this.colorList);
        this.colorAdapter.setSelectedIndex(19);
        this.primaryColorRecycler.setAdapter(this.colorAdapter);
        this.backgroundAdapter = new ColorAdapter(this, this.backgroundColors);
        this.secondaryColorRecycler.setAdapter(this.backgroundAdapter);
        this.saveIcon = (ImageView) findViewById(R.id.save_icon);
        this.saveIcon.setOnClickListener(new ShareClickListener(this));
        // Item touches on each colour list pass through ItemScrollListener to the matching select
        // listener.
        this.primaryColorRecycler.addOnItemTouchListener(new ItemScrollListener(this, new PrimaryColorSelectListener(this)));
        this.secondaryColorRecycler.addOnItemTouchListener(new ItemScrollListener(this, new SecondaryColorSelectListener(this)));
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tabBottom);
        viewGroup.addView(LayoutInflater.from(this).inflate(R.layout.custom_tab_bottom_collage, viewGroup, false));
        CustomViewPager customViewPager = (CustomViewPager) findViewById(R.id.viewPagerBottom);
        this.tabLayout = (SmartTabLayout) findViewById(R.id.viewPagerBottomTab);
        // Paging is off and the three tabs hold empty fragments, so tab clicks are handled only
        // through TabClickListener and swiping changes nothing.
        customViewPager.setPagingEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this.tabLayout.getContext());
        this.tabLayout.setCustomTabView(new TabViewFactory(this, inflater));
        FragmentPagerItems fragments = new FragmentPagerItems(this);
        fragments.add(FragmentPagerItem.of("Fragment_Empty", EmptyFragment.class));
        fragments.add(FragmentPagerItem.of("Fragment_Empty", EmptyFragment.class));
        fragments.add(FragmentPagerItem.of("Fragment_Empty", EmptyFragment.class));
        customViewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), fragments));
        this.tabLayout.setViewPager(customViewPager);
        // No tab starts out selected.
        this.tabLayout.setSelected(false);
        this.tabLayout.getTabAt(0).setSelected(false);
        this.tabLayout.setOnTabClickListener(new TabClickListener(this));
    }

    public void onDestroy() {
        // System.gc() only suggests a collection before the activity is torn down.
        System.gc();
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Each bar changes one setting and shows only its own bar. Radius redraws every frame, spacing
     * pads mainFrame and padding insets each frame. Radius and padding need rebuildLayout to have
     * run, since frameLayouts, frameParams and paddedLayouts are set there. Example: moving the
     * radius bar to 20 calls setCornerRadius(20) on each of the photoCount frames.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id != R.id.sbPadding) {
            switch (id) {
                case R.id.sbRadius:
                    AdManager.actionCount++;
                    this.paddingSeekBar.setVisibility(View.GONE);
                    this.radiusSeekBar.setVisibility(View.VISIBLE);
                    this.spacingSeekBar.setVisibility(View.GONE);
                    // The radius case leaves through the return inside the loop, so it needs no
                    // break.
                    this.cornerRadius = progress;
                    int index = 0;
                    while (true) {
                        int count = this.photoCount;
                        if (index >= count) {
                            return;
                        }
                        this.frameLayouts[index].setCornerRadius(this.cornerRadius);
                        this.frameLayouts[index].invalidate();
                        index++;
                    }
                case R.id.sbSpacing:
                    AdManager.actionCount++;
                    this.paddingSeekBar.setVisibility(View.GONE);
                    this.radiusSeekBar.setVisibility(View.GONE);
                    this.spacingSeekBar.setVisibility(View.VISIBLE);
                    this.spacing = progress;
                    applyMainPadding(progress);
                    break;
            }
        } else {
            // Every change on any of the three bars also increments AdManager.actionCount.
            AdManager.actionCount++;
            this.paddingSeekBar.setVisibility(View.VISIBLE);
            this.radiusSeekBar.setVisibility(View.GONE);
            this.spacingSeekBar.setVisibility(View.GONE);
            this.padding = progress;
            applyFramePadding(progress);
        }
    }

    /**
     * Attaches the shared banner to this screen's adsbanner container.
     */
    public void onResume() {
        super.onResume();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adsbanner);
        // A new banner is built on each resume until one has loaded; it replaces the one this
        // screen added before. Later resumes reuse AdManager.bannerAdView.
        if (!AdManager.bannerLoaded) {
            relativeLayout.removeView(AdManager.bannerAdView);
            AdManager.bannerAdView = new AdView(this);
            AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.bannerId);
            AdSize adSize = AdSize.BANNER;
            AdManager.bannerAdView.setAdSize(adSize);
            relativeLayout.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
        } else if (AdManager.bannerAdView != null) {
            // A view can have only one parent, so the banner is taken off its previous container
            // before it is added here.
            if (AdManager.bannerAdView.getParent() != null) {
                ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
            }
            relativeLayout.addView(AdManager.bannerAdView);
        }
    }

    /**
     * Puts margin on every slot: as LayoutParams margins when layoutType is 1, as padding on
     * paddedLayouts otherwise. In rebuildLayout, applyFramePadding runs after this and writes the
     * same margins for type 1, so the padding value is the one that remains.
     */
    public final void applyMargins() {
        int i = 0;
        if (this.layoutType == 1) {
            int index = 0;
            while (index < this.photoCount) {
                this.frameParams[index].setMargins(this.margin, this.margin, this.margin, this.margin);
                this.frameLayouts[index].setLayoutParams(this.frameParams[index]);
                index++;
            }
            return;
        }
        while (i < this.photoCount) {
            this.paddedLayouts[i].setPadding(this.margin, this.margin, this.margin, this.margin);
            i++;
        }
    }

    /**
     * The arguments are View visibility values. The one passed as VISIBLE gets the hover tint
     * and its bar is shown. The other icons are first reset to black.
     */
    public final void setAdjustVisibility(int spacingVisibility, int radiusVisibility, int paddingVisibility) {
        this.spacingIcon.setColorFilter(getResources().getColor(R.color.black));
        this.radiusIcon.setColorFilter(getResources().getColor(R.color.black));
        this.paddingIcon.setColorFilter(getResources().getColor(R.color.black));
        ImageView selectedIcon = null;
        // The first VISIBLE argument, checked in the order spacing, radius, padding, decides which
        // icon gets the tint.
        if (spacingVisibility == View.VISIBLE) {
            selectedIcon = this.spacingIcon;
        } else if (radiusVisibility == View.VISIBLE) {
            selectedIcon = this.radiusIcon;
        } else {
            if (paddingVisibility == View.VISIBLE) {
                selectedIcon = this.paddingIcon;
            }
            this.spacingSeekBar.setVisibility(spacingVisibility);
            this.radiusSeekBar.setVisibility(radiusVisibility);
            this.paddingSeekBar.setVisibility(paddingVisibility);
        }
        selectedIcon.setColorFilter(getResources().getColor(R.color.hover));
        // Every branch ends with each bar set to the visibility passed for it.
        this.spacingSeekBar.setVisibility(spacingVisibility);
        this.radiusSeekBar.setVisibility(radiusVisibility);
        this.paddingSeekBar.setVisibility(paddingVisibility);
    }

    /**
     * The arguments are View visibility values for the adjust panel, the filter list and the
     * background panel, in that order.
     */
    public final void setPanelVisibility(int adjustVisibility, int filterVisibility, int backgroundsVisibility) {
        this.adjustLayout.setVisibility(adjustVisibility);
        this.filterRecycler.setVisibility(filterVisibility);
        this.backgroundsLayout.setVisibility(backgroundsVisibility);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Returning false leaves every touch event unconsumed.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Mirrors the bitmap left to right into a new bitmap of the same size and leaves the
     * drawable's bitmap unchanged. Returns null when the drawable holds no bitmap. Filtering is
     * off, so pixels are copied without smoothing.
     */
    public Bitmap flipHorizontal(BitmapDrawable bitmapDrawable) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Fills the bitmap with the view's background, or white if it has none, before drawing
     * the view. Areas the view leaves transparent then come out filled in the JPEG.
     */
    public Bitmap captureView(View view, int height, int width) {
        // ARGB_8888 takes four bytes a pixel, so a 1080 by 5000 capture needs about 21.6 MB.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view draws over the background starting at the bitmap's top-left corner.
        view.draw(canvas);
        return createBitmap;
    }

    /**
     * Rotates the bitmap 90 degrees clockwise into a new bitmap with its sides swapped, so 400 by
     * 300 becomes 300 by 400. Returns null when the drawable holds no bitmap.
     */
    public Bitmap rotate90(BitmapDrawable bitmapDrawable) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Stores the value in padding and insets every slot by i pixels on all four sides. Example: i
     * of 10 on a type 1 layout sets each frame's margins to 10, 10, 10, 10.
     */
    public void applyFramePadding(int i) {
        this.padding = i;
        for (int index = 0; index < this.photoCount; index++) {
            if (this.layoutType == 1) {
                this.frameParams[index].setMargins(i, i, i, i);
                this.frameLayouts[index].setLayoutParams(this.frameParams[index]);
            } else {
                this.paddedLayouts[index].setPadding(i, i, i, i);
            }
        }
    }

    /**
     * Stores the value in spacing and pads mainFrame by it on all four sides. Before rebuildLayout
     * sets mainFrame, the value is only stored and used later.
     */
    public final void applyMainPadding(int i) {
        this.spacing = i;
        try {
            if (this.mainFrame != null) {
                this.mainFrame.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so only the two buttons close the dialog.
     */
    public void showExitDialog() {
        // Discard finishes the activity; cancel closes the dialog and editing goes on. Each
        // handler acts only while the dialog is showing.
        Dialog exitDialog = new Dialog(this, R.style.UserDialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.dialog_exit);
        TextView discardView = (TextView) exitDialog.findViewById(R.id.discard);
        TextView cancelView = (TextView) exitDialog.findViewById(R.id.cancel);
        discardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    finish();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.cancel();
                }
            }
        });
        exitDialog.show();
    }

    /**
     * Loads each path's bitmap off the main thread, then builds the layout back on it.
     */
    public class BitmapLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * onPostExecute runs on the main thread, where rebuildLayout may touch views, and
         * AsyncTask makes the list written in doInBackground visible here.
         */
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            Film_Strip_Activity.rebuildLayout(Film_Strip_Activity.this);
            Log.e("TAG1", "onPostExecute: " + Film_Strip_Activity.this.bitmaps.size());
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... voidArr) {
            // The list starts empty with room for photoCount entries; rebuildLayout reads it by
            // slot index.
            Film_Strip_Activity.this.bitmaps = new ArrayList(Film_Strip_Activity.this.photoCount);
            for (int i = 0; i < Film_Strip_Activity.this.photoCount; i++) {
                // A failed load adds a null entry, so every bitmap keeps the index of its path and
                // that slot stays empty. A null path adds no entry; every later bitmap then moves
                // down one index, and the list no longer matches photoPaths.
                String str = Film_Strip_Activity.this.photoPaths.get(i);
                if (str != null) {
                    // A new loader is created for each path.
                    BitmapLoader loader = new BitmapLoader(Film_Strip_Activity.this);
                    loader.equals(Bitmap.CompressFormat.JPEG);
                    loader.equals(0);
                    try {
                        // The loader reads the file at the same path checked above.
                        Film_Strip_Activity.this.bitmaps.add(loader.loadBitmap(new File(Film_Strip_Activity.this.photoPaths.get(i))));
                    } catch (IOException e) {
                        Log.e("hhhhhhhhhhhh", "l1: " + e);
                        Film_Strip_Activity.this.bitmaps.add(null);
                    }
                    Log.e("TAG", "l1: " + Film_Strip_Activity.this.bitmaps.size());
                }
            }
            return null;
        }
    }
}
