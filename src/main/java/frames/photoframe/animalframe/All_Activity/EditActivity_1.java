/*
 * Lets the user adjust a cropped photo, darken or tint it, add text stickers and frames, then save
 * the square edit area as a JPEG in Downloads and open the share screen. The working picture is
 * held in CropState.croppedBitmap. Gallery returns (request 500) and uCrop returns (request 69,
 * via startCrop, handleCropResult and loadCroppedImage) replace it, and the brightness bar draws
 * filtered copies of it into editedImageView. Tapping save or text first passes an interstitial
 * gate kept in AdManager's shared click counter. Saving runs through the static saveAndShare,
 * which reaches the view through the static saveLayout and current_stickerview fields. onResume
 * reattaches the shared banner, unlocks the stickers and re-enables back after a save.
 */
package frames.photoframe.animalframe.All_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.yalantis.ucrop.UCropActivity;

import frames.photoframe.animalframe.Cust_Sticker.StickerView;
import frames.photoframe.animalframe.NewData.SubCategoriesActivity;
import frames.photoframe.animalframe.New_College.Film_Strip.CustomViewPager;
import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Sticker.Frame_insta_activity;
import frames.photoframe.animalframe.creation.Share_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.BannerAdListener;
import unnamed.CancelClickListener;
import unnamed.CropState;
import unnamed.CustomTabViewFactory;
import unnamed.DiscardClickListener;
import unnamed.DrawableSticker;
import unnamed.FrameStripErrorListener;
import unnamed.FrameStripListener;
import unnamed.FrameStripRequest;
import unnamed.ImageTouchListener;
import unnamed.MediaItem;
import unnamed.ProgressHost;
import unnamed.TextPageChangeListener;
import unnamed.WallpaperAdapter;
import unnamed.AdManager;

public class EditActivity_1 extends BaseActivity {
    /**
     * Crop source file for request codes 2 and 3; loadCroppedImage later points it at the uCrop
     * output file.
     */
    public File tempFile;
    /**
     * 0 when the brightness panel is hidden, 1 when editor() has opened it; toggled only by the
     * brightness button.
     */
    public int brightnessState = 0;
    public RelativeLayout brightnessLayout;
    public SeekBar brightnessSeekBar;
    /**
     * The frame picture from the category or wallpaper screen, decoded once in onCreate; it stays
     * null if neither source file is set.
     */
    public Bitmap currentBitmap;
    public ImageView editedImageView;
    public ImageView backButton;
    /**
     * Static so other classes can reach the frame image without a reference to this activity.
     */
    public static ImageView mainImageView;
    public LinearLayout frameLayout;
    public RecyclerView recyclerView;
    /**
     * Static because saveAndShare is static and captures this layout's drawing cache; onCreate
     * makes it a square as wide as the screen.
     */
    public static RelativeLayout saveLayout;
    public static WallpaperAdapter frameAdapter;
    public static LinearLayoutManager layoutManager;
    /**
     * 0 when the frame strip is hidden, 1 when it is shown; flipped on each tap of frameLayout.
     */
    public int frameState = 0;
    /**
     * Output location handed to uCrop by startCrop; the file sits in the app cache directory.
     */
    public Uri tempUri;
    public RequestQueue requestQueue;
    /**
     * Kept as a field so anonymous listeners and ad callbacks can pass the activity as a plain
     * Activity.
     */
    public Activity activity = this;

    public Animation windowOutAnimation, windowInAnimation;

    public ImageView saveButton;
    /**
     * Static so saveAndShare can lock it before capture and unlock it on failure; locked hides the
     * sticker controls in the saved picture.
     */
    public static StickerView current_stickerview;
    public InputMethodManager inputMethodManager;
    public EditText addTextEditText;
    public LinearLayout textFullLayout;


    public CustomViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.edit_activity_1);
        ProgressDialog progressDialog = new ProgressDialog(this);


        saveLayout = (RelativeLayout) findViewById(R.id.savelayout123);
        LinearLayout brightnessButton = (LinearLayout) findViewById(R.id.bbritness);
        editedImageView = (ImageView) findViewById(R.id.rlchange3454);
        mainImageView = (ImageView) findViewById(R.id.image);
        backButton = (ImageView) findViewById(R.id.back);
        saveButton = (ImageView) findViewById(R.id.bsave);

        RelativeLayout photoSortLayout = (RelativeLayout) findViewById(R.id.photosortr123);
        current_stickerview = (StickerView) findViewById(R.id.sticker_view);
        brightnessLayout = (RelativeLayout) findViewById(R.id.rlbritness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.sk_britness);
        frameLayout = (LinearLayout) findViewById(R.id.framell);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        layoutManager = linearLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        editedImageView.setOnTouchListener(new ImageTouchListener());
        // Each tap closes the brightness panel, requests the frame list when online, then shows or
        // hides the frame strip by flipping frameState.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EditActivity_1.this.brightnessLayout.getVisibility() == View.VISIBLE) {
                    EditActivity_1.this.brightnessLayout.setVisibility(View.GONE);
                }

                CropState.frameList.clear();
                if (CropState.frameList.size() == 0) {
                    if (AdManager.isNetworkAvailable(EditActivity_1.this)) {
                        // The request posts to CropState.framesUrl; its listener and error
                        // listener receive this activity so results can reach the frame strip.
                        FrameStripRequest frameStripRequest = new FrameStripRequest(EditActivity_1.this, Request.Method.POST, CropState.framesUrl, new FrameStripListener(EditActivity_1.this), new FrameStripErrorListener(EditActivity_1.this));
                        // One queue serves every tap; it stops when the screen is destroyed.
                        if (requestQueue == null) {
                            requestQueue = Volley.newRequestQueue(EditActivity_1.this);
                        }
                        requestQueue.add(frameStripRequest);
                    }
                }

                // frameState toggles: 0 shows the strip and becomes 1; 1 hides it with INVISIBLE
                // so the strip keeps its space, and becomes 0.
                if (EditActivity_1.this.frameState == 0) {
                    EditActivity_1.this.frameState = 1;
                    EditActivity_1.this.recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                EditActivity_1.this.frameState = 0;
                EditActivity_1.this.recyclerView.setVisibility(View.INVISIBLE);
            }
        });
        Intent intent = getIntent();
        intent.getIntExtra("data", 1);
        String absolutePath = getFilesDir().getAbsolutePath();


        // The category download wins over the wallpaper file when both are set; with neither,
        // setImageBitmap(null) leaves the frame view empty.
        if (SubCategoriesActivity.downloadedFile != null) {
            SubCategoriesActivity.downloadedBitmap = BitmapFactory.decodeFile(SubCategoriesActivity.downloadedFile.getAbsolutePath());
            currentBitmap = SubCategoriesActivity.downloadedBitmap;
        } else if (WallpaperAdapter.currentFile != null) {
            WallpaperAdapter.currentBitmap = BitmapFactory.decodeFile(WallpaperAdapter.currentFile.getAbsolutePath());
            currentBitmap = WallpaperAdapter.currentBitmap;
        }
        mainImageView.setImageBitmap(currentBitmap);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Width is used for both sides, so on a 1080-pixel-wide screen the edit area is 1080 by
        // 1080 whatever the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        saveLayout.setLayoutParams(layoutParams);

        try {
            // Fixed cache path, so each crop overwrites the previous crop output.
            tempUri = Uri.fromFile(new File(getCacheDir(), "temp_photo.jpg"));
        } catch (Exception ignored) {
        }
        // Stickers start unlocked so their controls show while editing; constrained is set before
        // the stickers are added.
        current_stickerview.locked = false;
        current_stickerview.invalidate();
        current_stickerview.constrained = true;
        current_stickerview.postInvalidate();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        addTextEditText = (EditText) findViewById(R.id.addTxtEditText);
        textFullLayout = (LinearLayout) findViewById(R.id.textFullLayout);

        ViewGroup tab_text_sticker = (ViewGroup) findViewById(R.id.tabTextSticker);
        View viewText = LayoutInflater.from(this).inflate(R.layout.viewpager_text_sticker, tab_text_sticker, false);
        tab_text_sticker.addView(viewText);

        viewPager = (CustomViewPager) findViewById(R.id.viewPagerTextSticker);
        final SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertextsticker);


        // Paging is turned off on the custom pager, so pages change only through setCurrentItem
        // calls such as the ones here and in addTextSticker.
        viewPager.setPagingEnabled(false);
        final LayoutInflater inflater = LayoutInflater.from(viewPagerTab.getContext());
        viewPagerTab.setCustomTabView(new CustomTabViewFactory(this, inflater));
        FragmentPagerItems pages = new FragmentPagerItems(activity);
        // Four entries of the same fragment class; the custom tab factory draws the tabs and the
        // page listener reacts to page changes.
        pages.add(FragmentPagerItem.of("Fragment_Text", ProgressHost.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", ProgressHost.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", ProgressHost.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", ProgressHost.class));


        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        viewPagerTab.setViewPager(viewPager);
        // Page 1 is the resting page; addTextSticker returns the pager here after a sticker is
        // added.
        viewPager.setCurrentItem(1, true);

        viewPager.addOnPageChangeListener(new TextPageChangeListener(this));

        // Shows the photo left in CropState by the crop step; clearing fromGallery makes onResume
        // skip its refresh until a gallery trip sets it again.
        editedImageView.setImageBitmap(CropState.croppedBitmap);
        CropState.fromGallery = false;

        android.view.animation.AnimationUtils.loadAnimation(this, R.anim.in);
        android.view.animation.AnimationUtils.loadAnimation(this, R.anim.out);
        windowOutAnimation = AnimationUtils.loadAnimation(this, R.anim.window_out);
        windowInAnimation = AnimationUtils.loadAnimation(this, R.anim.window_in);

        // The listener is attached only if a bitmap exists at creation. Once attached, it reads
        // CropState.croppedBitmap on every change, so later gallery or crop results are picked up.
        if (CropState.croppedBitmap != null) {
            brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 254 is skipped, so the image shown at the previous step stays on
                    // screen at that value.
                    if (progress - 255 != -1) {
                        ImageView imageView = EditActivity_1.this.editedImageView;
                        Bitmap bitmap = CropState.croppedBitmap;
                        // Each colour channel becomes scale times the old value plus 1 and alpha
                        // is kept; at progress 150 the scale is 0.5, so a red of 200 becomes 101,
                        // and at 300 the picture is almost unchanged.
                        float scale = progress / 300.0F;
                        ColorMatrix cm = new ColorMatrix(new float[]{scale, 0.0F, 0.0F, 0.0F, 1, 0.0F, scale, 0.0F, 0.0F, 1, 0.0F, 0.0F, scale, 0.0F, 1, 0.0F, 0.0F, 0.0F, 1, 0.0F});
                        // Each change draws into a new bitmap from the unchanged
                        // CropState.croppedBitmap, so moving the bar back and forth never compounds
                        // the effect.
                        Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        Canvas canvas = new Canvas(ret);
                        android.graphics.Paint paint = new android.graphics.Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(cm));
                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                        // Only the on-screen view gets the filtered copy; CropState.croppedBitmap
                        // itself stays as loaded.
                        imageView.setImageBitmap(ret);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        // With external storage mounted the path has an empty parent; otherwise the file sits in
        // app storage. Requests 2 and 3 in onActivityResult read this path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempFile = new File("", "temp_photo.jpg");
        } else {
            this.tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        // Goes through onBackPressed so the text-panel close and the exit dialog apply to the
        // toolbar button as well.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditActivity_1.this.onBackPressed();
            }
        });

        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back stays disabled during a save and is re-enabled in onResume when the screen
                // returns, or at once when the save fails.
                EditActivity_1.this.backButton.setClickable(false);
                // Hide sticker controls before the layout is captured
                if (!current_stickerview.locked) {
                    current_stickerview.locked = true;
                    current_stickerview.invalidate();
                }
                // Without mounted external storage the save cannot reach Downloads, so a
                // non-cancelable dialog is shown and nothing is written.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Dialog dialog = new Dialog(EditActivity_1.this);
                    dialog.setCancelable(false);
                    View dialogView = EditActivity_1.this.getLayoutInflater().inflate(R.layout.dialog_external_storage, null);
                    dialog.setContentView(dialogView);
                    TextView okButton = (TextView) dialogView.findViewById(R.id.external_ok);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    okButton.setOnClickListener(new CancelClickListener(EditActivity_1.this, dialog));
                    dialog.show();
                } else {

                    // The counter rises on every save tap with storage mounted, online or not, and
                    // is shared with the text button in editor().
                    AdManager.clickCount++;
                    if (AdManager.isNetworkAvailable(EditActivity_1.this)) {
                        // The ad is tried only once the shared counter passes
                        // AdManager.clickLimit; below that the save runs at once.
                        if (AdManager.clickCount > AdManager.clickLimit) {


                            if (AdManager.interstitialAd != null) {
                                // The ad is shown only when the activity is at least STARTED; the
                                // callback is set in either case.
                                if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                    AdManager.adShowing = true;
                                    AdManager.interstitialAd.show(EditActivity_1.this);
                                }

                                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.interstitialAd = null;
                                        AdManager.loadInterstitial(EditActivity_1.this);
                                        // A dismissed ad resets the counter, so the next taps
                                        // again run without an ad until the limit is passed.
                                        AdManager.clickCount = 0;
                                        AdManager.adShowing = false;
                                        EditActivity_1.saveAndShare(EditActivity_1.this);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        // A failed show keeps the counter, so the next tap past
                                        // the limit tries again with the freshly requested ad.
                                        AdManager.interstitialAd = null;
                                        AdManager.loadInterstitial(EditActivity_1.this);
                                        AdManager.adShowing = false;
                                        EditActivity_1.saveAndShare(EditActivity_1.this);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                    }
                                });

                            } else {
                                // With no ad loaded, one is requested for a later tap and the save
                                // goes ahead now.
                                AdManager.loadInterstitial(EditActivity_1.this);
                                AdManager.adShowing = false;
                                EditActivity_1.saveAndShare(EditActivity_1.this);
                            }


                        } else {
                            EditActivity_1.saveAndShare(EditActivity_1.this);
                        }

                    } else {
                        // Offline the save does not run; the sticker view stays locked and back
                        // stays disabled until onResume.
                        Toast.makeText(EditActivity_1.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Turns the styled text layout into a picture and adds it to the sticker view as a drawable
     * sticker; an empty entry only shows a message.
     */
    public void addTextSticker(View view) {
        if (!addTextEditText.getText().toString().equals("")) {

            LinearLayout my_layout = (LinearLayout) findViewById(R.id.llll_edit);
            // The layout must already be laid out with a nonzero size, since the bitmap takes its
            // current width and height.
            Bitmap b = Bitmap.createBitmap(my_layout.getWidth(), my_layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            // The background is drawn first, or a transparent fill where there is none, so letters
            // sit on the layout's own background.
            Drawable bgDrawable = my_layout.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(c);
            else
                c.drawColor(Color.TRANSPARENT);
            my_layout.draw(c);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), b);
            current_stickerview.addSticker(new DrawableSticker(bitmapDrawable));
            // Only when the text panel is open does adding a sticker close it and return the pager
            // to page 1.
            if (textFullLayout.getVisibility() == View.VISIBLE) {
                textFullLayout.setVisibility(View.GONE);
                // On page 0 the field is disabled and the keyboard hidden so typing ends with the
                // sticker.
                if (viewPager.getCurrentItem() == 0) {
                    int textPage = ProgressHost.currentPage;
                    addTextEditText.setFocusable(false);
                    addTextEditText.setEnabled(false);
                    addTextEditText.setFocusableInTouchMode(false);
                    addTextEditText.setClickable(false);
                    inputMethodManager.hideSoftInputFromWindow(addTextEditText.getWindowToken(), 0);
                    addTextEditText.clearFocus();

                }

                viewPager.setCurrentItem(1);
            }
        } else {
            Toast.makeText(this, "Please Enter Your Text", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches the toolbar buttons by view id; every branch first closes the other open panel so
     * only one overlay shows at a time.
     */
    public void editor(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.bbritness:
                if (this.recyclerView.getVisibility() == View.VISIBLE) {
                    this.recyclerView.setVisibility(View.GONE);
                }
                // Uses brightnessState instead of the view's visibility, with the in and out
                // animations played on each switch.
                if (this.brightnessState == 0) {
                    this.brightnessState = 1;
                    brightnessLayout.startAnimation(windowInAnimation);
                    brightnessLayout.setVisibility(View.VISIBLE);

                    return;
                }
                this.brightnessState = 0;
                brightnessLayout.startAnimation(windowOutAnimation);
                brightnessLayout.setVisibility(View.INVISIBLE);
                return;
            case R.id.bcamera:
                if (brightnessLayout.getVisibility() == View.VISIBLE) {
                    brightnessLayout.setVisibility(View.GONE);
                }
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }

                // Opens the sticker frame screen; this activity stays underneath, and onResume
                // unlocks stickers on return.
                startActivity(new Intent(this, Frame_insta_activity.class));
                return;
            case R.id.bgallary:
                if (this.brightnessLayout.getVisibility() == View.VISIBLE) {
                    this.brightnessLayout.setVisibility(View.GONE);
                }
                if (this.recyclerView.getVisibility() == View.VISIBLE) {
                    this.recyclerView.setVisibility(View.GONE);
                }
                // This flag makes the gallery return here with the new photo instead of going on
                // to the categories.
                CropState.fromGallery = true;
                try {
                    // Request 500 comes back to onActivityResult; if the gallery cannot be started
                    // the tap does nothing more.
                    startActivityForResult(new Intent(this, CollageGalleryActivity.class), 500);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btext:
                if (brightnessLayout.getVisibility() == View.VISIBLE) {
                    brightnessLayout.setVisibility(View.GONE);
                }
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                // Same ad gate as the save button, sharing AdManager.clickCount, but it ends by
                // opening the text panel with the keyboard.
                AdManager.clickCount++;
                if (AdManager.isNetworkAvailable(this)) {
                    if (AdManager.clickCount > AdManager.clickLimit) {


                        if (AdManager.interstitialAd != null) {


                            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                AdManager.adShowing = true;
                                AdManager.interstitialAd.show(EditActivity_1.this);
                            }


                            AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.interstitialAd = null;
                                    AdManager.loadInterstitial(EditActivity_1.this);
                                    AdManager.clickCount = 0;
                                    AdManager.adShowing = false;
                                    textFullLayout.setVisibility(View.VISIBLE);
                                    ProgressHost.showKeyboard(addTextEditText, activity);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    AdManager.interstitialAd = null;
                                    AdManager.loadInterstitial(EditActivity_1.this);
                                    AdManager.adShowing = false;
                                    textFullLayout.setVisibility(View.VISIBLE);
                                    ProgressHost.showKeyboard(addTextEditText, activity);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });

                        } else {
                            AdManager.loadInterstitial(EditActivity_1.this);
                            AdManager.adShowing = false;
                            textFullLayout.setVisibility(View.VISIBLE);
                            ProgressHost.showKeyboard(addTextEditText, activity);
                        }


                    } else {
                        textFullLayout.setVisibility(View.VISIBLE);
                        ProgressHost.showKeyboard(addTextEditText, activity);
                    }

                } else {
                    // Offline the text panel is not opened at all.
                    Toast.makeText(this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

                return;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 2:
                // Rebuilds a file URI from tempFile; Uri.fromFile always returns a URI, so the
                // crop starts and the toast branch is not reached.
                Uri fromFile = Uri.fromFile(new File(this.tempFile.getPath()));
                Log.e("img", "" + fromFile);
                if (fromFile != null) {
                    startCrop(fromFile);
                    return;
                } else {
                    Toast.makeText(this, "Can\\'t Retrive Selected Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // A result without an image-path extra is ignored; otherwise the picture is
                // reloaded from tempFile.
                if (intent.getStringExtra("image-path") == null) {
                    return;
                }
                CropState.croppedBitmap = BitmapFactory.decodeFile(this.tempFile.getAbsolutePath());
                this.editedImageView.setImageBitmap(CropState.croppedBitmap);
                return;
            case 69:
                // 69 is the code startCrop uses for uCrop.
                handleCropResult(intent);
                return;
            case 500:
                // Also when the gallery was left without a crop, so the next crop goes on to the categories
                // and later returns here keep the adjusted picture.
                CropState.fromGallery = false;
                // The gallery flow leaves its new picture in CropState.croppedBitmap, which is
                // shown here.
                editedImageView.setImageBitmap(CropState.croppedBitmap);
                Log.e("jordan", "kaa" + CropState.croppedBitmap);
                break;

            case 101:
                Log.e("img", CollageGalleryActivity.selectedFolder);
                // An empty folder path means nothing was chosen, so no crop is started.
                if (!CollageGalleryActivity.selectedFolder.equals("")) {
                    startCrop(Uri.fromFile(new File(CollageGalleryActivity.selectedFolder)));
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        if (this.textFullLayout.getVisibility() == View.VISIBLE) {
            this.textFullLayout.setVisibility(View.GONE);
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.UserDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by touching outside or by back, so one of its two buttons
        // must be used.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);
        TextView discardButton = (TextView) dialog.findViewById(R.id.discard);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel);
        discardButton.setOnClickListener(new DiscardClickListener(this, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // The Volley queue is stopped only if a frame tap ever created it.
        super.onDestroy();
        Log.e("animal", "editactivitydestroy");
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the save button's disabling of back when the screen comes back from the share
        // flow or an ad.
        this.backButton.setClickable(true);


        RelativeLayout adsBanner = (RelativeLayout) findViewById(R.id.adsbanner);
        // The banner is a single shared view: it is created and loaded once, and later resumes
        // move the same view here.
        if (!AdManager.bannerLoaded) {
            AdManager.bannerAdView = new AdView(this);
            AdRequest request = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.bannerId);
            Display display = EditActivity_1.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();

            display.getMetrics(outMetrics);

            // The adaptive size takes the screen width in dp; a 1080-pixel screen at density 2.75
            // gives 392 after truncation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(EditActivity_1.this, (int) (outMetrics.widthPixels / outMetrics.density));

            AdManager.bannerAdView.setAdSize(adSize);

            adsBanner.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(request);

            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));

        } else {
            ViewGroup adView = AdManager.bannerAdView;
            if (adView != null) {
                // A view can have only one parent, so the banner is removed from the previous
                // screen's container before it is added here.
                if (adView.getParent() != null) {
                    ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
                }

                adsBanner.addView(AdManager.bannerAdView);
            }
        }
        // Unlocks stickers that saveAndShare locked, so their controls show again after returning.
        current_stickerview.locked = false;
        current_stickerview.invalidate();

        // Set only by the gallery button and cleared on result 500 or in onCreate, so this refresh
        // only covers a gallery trip.
        if (CropState.fromGallery) {
            try {

                editedImageView.setImageBitmap(CropState.croppedBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads uCrop's output URI from the result; a missing URI shows a message, and any exception,
     * including a failed decode in loadCroppedImage, is swallowed, keeping the current picture.
     */
    public final void handleCropResult(Intent result) {
        try {
            final Uri resultUri = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                String uriString = resultUri.toString();
                loadCroppedImage(resultUri);
                Log.v("uriString", uriString);
            } else {
                Toast.makeText(EditActivity_1.this, "Image not Supported", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the uCrop intent by hand with the library's extra keys, cropping the given image into
     * tempUri; the result returns through request 69.
     */
    public final void startCrop(Uri uri) {
        Uri destination = tempUri;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
        Bundle options = new Bundle();
        // PNG at quality 100 is written even though the destination name ends in .jpg;
        // loadCroppedImage decodes by content, not by name.
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
        options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
        options.putInt("com.yalantis.ucrop.ToolbarColor", -16777216);
        bundle.putAll(options);
        intent.setClass(EditActivity_1.this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);
    }

    /**
     * Loads the cropped image and scales it to 1000x1000.
     */
    public void loadCroppedImage(Uri uri) {
        // tempFile now names the crop output, so later requests 2 and 3 read this file.
        this.tempFile = new File(uri.getPath());
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        final Bitmap bitmap = BitmapFactory.decodeFile(this.tempFile.getAbsolutePath(), options);
        // The result is stretched to exactly 1000 by 1000, so an 800 by 600 crop loses its aspect
        // ratio; a failed decode throws here and is caught by handleCropResult.
        CropState.croppedBitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, true);
        this.editedImageView.setImageBitmap(CropState.croppedBitmap);
    }

    /**
     * Writes the edit area to a file in Downloads and opens the share screen; if the file cannot be
     * written, the editor stays open and says so.
     */
    public static void saveAndShare(EditActivity_1 editActivity_1) {

        // The drawing cache captures saveLayout with the frame, photo and locked stickers as
        // currently drawn.
        saveLayout.setDrawingCacheEnabled(true);

        CropState.savedBitmap = saveLayout.getDrawingCache();

        String folder_main = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        ArrayList<MediaItem> mediaItems = CropState.mediaItems;

        // Output goes to a fixed subfolder of the public Downloads directory; mkdirs returns
        // quietly when the folder already exists.
        File myDir = new File(folder_main + "/Wild Animal Photo Frames");
        myDir.mkdirs();
        // Millisecond time makes the name distinct per save, for example "Animal <millis>.jpg".
        String fname = "Animal " + System.currentTimeMillis() + ".jpg";
        File file = new File(myDir, fname);

        // filePath is kept in CropState for the share screen; this first savedUri is a path-only
        // URI, replaced with a file URI after writing.
        CropState.filePath = file.getPath();
        CropState.savedUri = Uri.parse(CropState.filePath);

        // Removing any file with the same name ensures the new JPEG is written to an empty file.
        if (file.exists()) {
            file.delete();
        }

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // The bitmap is JPEG-encoded at quality 80, as the file name says. The stream is closed
            // also when writing fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!CropState.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                    throw new IOException("The picture was not written");
                }
            }

            // Turning the cache off after writing lets the next save capture a fresh drawing.
            saveLayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is shared: the user is told and goes on editing.
            file.delete();
            saveLayout.setDrawingCacheEnabled(false);
            editActivity_1.backButton.setClickable(true);
            current_stickerview.locked = false;
            current_stickerview.invalidate();
            Toast.makeText(editActivity_1, "Image not Saved", Toast.LENGTH_SHORT).show();
            return;
        }

        // Let the media scanner pick up the new file
        Intent intent_broadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner broadcast needs a file URI, so savedUri is rebuilt with Uri.fromFile.
        CropState.savedUri = Uri.fromFile(new File(CropState.filePath));
        intent_broadcast.setData(CropState.savedUri);
        editActivity_1.sendBroadcast(intent_broadcast);

        Intent intent = new Intent(editActivity_1, Share_activity.class);
        // CLEAR_TOP makes an existing share screen in the task come to the front with any
        // activities above it closed, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        editActivity_1.startActivity(intent);
    }
}
