/*
 * Builds a list of picture frames and composes the user's photo into the chosen one. Frames come
 * from image files grouped by name under a storage folder, followed by seventeen frames named by
 * resource. The photo named by the SELECTED_PHOTOS extra is loaded as a bitmap by Glide and
 * delivered to ImageRequestListener. A click in the horizontal frame list calls onFrameClick, then
 * showFrame, which decodes the frame's mask and front image and calls composeFrame. composeFrame
 * scales and blurs photoBitmap, cuts the mask out of it and shows the result under the front
 * image, so photoBitmap must be set before any frame is shown. Menus, the sticker panel, the exit
 * dialog, the shared banner ad and SaveTask are wired around this path.
 */
package frames.photoframe.animalframe.New_College.PIP.ui.activityes;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.New_College.PIP.views.CustomTextView;
import frames.photoframe.animalframe.New_College.PIP.views.SquareImageView;
import frames.photoframe.animalframe.New_College.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseActivity;
import unnamed.AdHelper;
import unnamed.FrameItem;
import unnamed.FilterThumbnail;
import unnamed.BannerAdListener;
import unnamed.DiscardClickListener;
import unnamed.CancelClickListener;
import unnamed.FileSorter;
import unnamed.ImageRequestListener;
import unnamed.BlurSeekListener;
import unnamed.CanvasTouchListener;
import unnamed.MoveTouchListener;
import unnamed.AdManager;
import unnamed.UiSaveRunnable;
import unnamed.PostSaveRunnable;
import unnamed.EditorCallbacks;
import unnamed.KeyboardPrefs;
import unnamed.FrameAdapter;
import unnamed.ThumbnailAdapter;
import unnamed.BlurUtils;
import unnamed.KeyboardHeightProvider;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.FrameStore;
import unnamed.SpacingDecoration;

/**
 * Most fields are public because the helper listeners and runnables built in this class are each
 * handed this activity and work on its state from outside.
 */
@SuppressLint("WrongConstant")
public class PIPActivity extends BaseActivity implements FrameAdapter.OnFrameClickListener, View.OnClickListener, EditorCallbacks {
    public FrameAdapter frameAdapter;
    public Context context;
    public RelativeLayout rootView;
    public ImageView rightIcon;
    public ImageView closeIcon;
    public ImageView menuIcon1;
    public ImageView menuIcon2;
    public CustomTextView menuText1;
    public CustomTextView menuText2;
    public LinearLayout menuLayout1;
    public LinearLayout menuLayout2;
    public LinearLayout subMenuLayout1;
    public LinearLayout subMenuLayout2;
    public SeekBar blurSeekBar;
    /**
     * Blur radius that composeFrame passes to BlurUtils.blur on each composition, so a new value
     * takes effect on the next composed frame.
     */
    public int blurRadius = 25;

    public SquareImageView frameImage;

    public SquareImageView photoView;

    /**
     * Static, and assigned anew from the layout on each create.
     */
    public static RelativeLayout wrapStickerList;
    /**
     * Static, so the bitmaps outlive this activity. Each create clears the list and loads it anew.
     */
    public static ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();

    /**
     * Deduplicated group keys (parent folder plus name prefix), in the order first found; index i
     * here matches index i of FrameStore.frames, because folder frames are appended first and in
     * this same order.
     */
    public ArrayList<File> frameFolders = new ArrayList<>();
    /**
     * Maps each group key in frameFolders to the list of files in that group.
     */
    public HashMap<File, ArrayList<File>> folderFiles = new HashMap<>();

    /**
     * Index of the chosen frame in FrameStore.frames, set from the download title in onCreate or
     * by a click in the frame list.
     */
    public int selectedIndex = 0;
    /**
     * photoBitmap is the loaded photo; sourceBitmap, blurredBitmap and frameBitmap are working
     * bitmaps of one composeFrame call; composedBitmap is its result and stays alive until the
     * next call.
     */
    public Bitmap photoBitmap;
    public Bitmap sourceBitmap;
    public Bitmap frameBitmap;
    public Bitmap composedBitmap;
    public Bitmap blurredBitmap;
    public RecyclerView frameRecycler;
    public RecyclerView filterRecycler;
    public LinearLayoutManager layoutManager;
    public ThumbnailAdapter filterAdapter;
    public List<FilterThumbnail> filterItems = new ArrayList<>();

    /**
     * Value of the SELECTED_PHOTOS intent extra, passed unchanged to Glide as the load model.
     */
    public String selectedPhotos;
    public String downloadTitle;
    public ImageView movImage;
    public ImageView saveIcon;
    public ImageView addStickerIcon;
    public ImageView backIcon;
    public ConstraintLayout stickerLayout;
    public KeyboardHeightProvider keyboardListener;
    public PhotoEditorView photoEditorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);
        context = PIPActivity.this;


        // Reset on each create so the frames of an earlier create are not listed twice.
        FrameStore.frames = new ArrayList<>();

        // Each level of the frame folder is created if missing, so the listing below finds an
        // existing, possibly empty, directory on first run.
        File rootDir = new File(FrameStore.rootPath + getPackageName());
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File dir = new File(rootDir + File.separator + "myPIPCamaera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File framesDir = new File(dir.getAbsolutePath() + File.separator + "PIPFrame");
        if (!framesDir.exists()) {
            framesDir.mkdirs();
        }

        // Stored with a trailing slash in FrameStore so other code can append file names to it.
        String framesPath = framesDir.getAbsolutePath() + "/";
        FrameStore.framesPath = framesPath;

        File directory = new File(framesPath);

        if (directory.isDirectory()) {
            File[] folderEntries = directory.listFiles();
            ArrayList<File> imgFileList = new ArrayList<>();
            // Only one level down is scanned: entries of each subfolder are collected, and files
            // lying directly in PIPFrame are not.
            for (int i = 0; i < folderEntries.length; i++) {
                if (folderEntries[i].isDirectory()) {
                    imgFileList.addAll(Arrays.asList(folderEntries[i].listFiles()));
                }
            }
            // The grouping below merges only adjacent files, so this ordering decides which files
            // can share a group.
            Collections.sort(imgFileList, new FileSorter(this));
            String prevFrameCode = "";
            ArrayList<File> imgFiles = new ArrayList<>();

            // Groups consecutive files that share the first two "_" fields of their name, e.g.
            // "a_12_f.png" and "a_12_m.png" under key "a_12_". Names without "_" are ignored and
            // do not break a group. Each pass first stores the group built so far under parent
            // folder + previous key. Because the same list object is stored again, files added
            // later still show up under that key. One pass past the last file stores the last
            // group. frameFolders receives repeated entries, which the loop below removes.
            if (imgFileList.size() > 0) {
                for (int i = 0; i <= imgFileList.size(); i++) {
                    if (imgFiles.size() > 0) {
                        File file = imgFiles.get(imgFiles.size() - 1);
                        File folderPath = new File(file.getParent(), prevFrameCode);
                        folderFiles.put(folderPath, imgFiles);
                        frameFolders.add(folderPath);
                    }
                    if (i == imgFileList.size()) {
                        break;
                    }
                    File img = imgFileList.get(i);
                    String name = img.getName();
                    if (name.contains("_")) {
                        String[] strs = name.split("_");
                        name = strs[0] + "_" + strs[1] + "_";
                        // Both keys are two fields without "_" each followed by "_", so this test
                        // holds only when the keys are equal, e.g. "a_12_" against "a_12_" but not
                        // "a_1_".
                        if (prevFrameCode.startsWith(name)) {
                            imgFiles.add(img);
                        } else {
                            // A new list object, so the list already stored for the previous key
                            // is not changed by later files.
                            imgFiles = new ArrayList<>();
                            imgFiles.add(img);
                        }
                        prevFrameCode = name;
                    }
                }
            }

        }

        // Keeps the first copy of each key in order, e.g. [A, A, B, B, B] becomes [A, B]; contains
        // compares File paths.
        ArrayList<File> frameFoldersList = new ArrayList<>();
        for (File folder : frameFolders) {
            if (frameFoldersList.contains(folder) == false) {
                frameFoldersList.add(folder);
            }
        }
        frameFolders = frameFoldersList;



        for (int i = 0; i < frameFolders.size(); i++) {
            ArrayList<File> fileList = folderFiles.get(frameFolders.get(i));
            FrameItem frameItem = new FrameItem(fileList.size(), 1);
            // Reads numbers in parentheses in the folder path; each match overwrites variant, so
            // the last one wins, e.g. ".../set(3)/a_12_" gives 3. Text that is not an integer
            // makes parseInt throw, and a path with no parentheses leaves variant as the
            // constructor set it.
            Pattern regex = Pattern.compile("\\((.*?)\\)");
            Matcher match = regex.matcher(frameFolders.get(i).getAbsolutePath());
            while (match.find()) {
                System.out.println(match.group(1));
                frameItem.variant = Integer.parseInt(match.group(1));
            }

            // Matching is done on the whole absolute path, not only the file name, so folder names
            // can match too; one file may set more than one path, and a later file in the group
            // overwrites an earlier one.
            for (File files : fileList) {
                //inner files
                if (files.getAbsolutePath().contains("_f")) {
                    frameItem.frontPath = files.getAbsolutePath();
                }

                if (files.getAbsolutePath().contains("_m")) {
                    frameItem.maskPath = files.getAbsolutePath();
                }

                if (files.getAbsolutePath().contains("_p")) {
                    frameItem.photoPath = files.getAbsolutePath();
                }


            }

            FrameStore.frames.add(frameItem);
        }
        // Appended after all folder frames, so they never shift the folder-frame indexes that
        // selectedIndex relies on.
        FrameStore.frames.add(new FrameItem("frm_1p", "frm_1", "frm_1m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_2p", "frm_2", "frm_2m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_3p", "frm_3", "frm_3m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_4p", "frm_4", "frm_4m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_5p", "frm_5", "frm_5m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_6p", "frm_6", "frm_6m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_7p", "frm_7", "frm_7m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_8p", "frm_8", "frm_8m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_9p", "frm_9", "frm_9m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_10p", "frm_10", "frm_10m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_11p", "frm_11", "frm_11m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_12p", "frm_12", "frm_12m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_13p", "frm_13", "frm_13m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_14p", "frm_14", "frm_14m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_15p", "frm_15", "frm_15m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_16p", "frm_16", "frm_16m", 3, 0));
        FrameStore.frames.add(new FrameItem("frm_17p", "frm_17", "frm_17m", 3, 0));

        // Stickers use the same one-level scan as frames, under the Sticker folder next to
        // PIPFrame.
        File stickerDir = new File(dir.getAbsolutePath() + File.separator + "Sticker");
        if (!stickerDir.exists()) {
            stickerDir.mkdirs();
        }
        if (stickerDir.isDirectory()) {
            ArrayList<File> imgFileList = new ArrayList<>();
            File[] folderEntries = stickerDir.listFiles();
            ArrayList<File> searchedFiles = new ArrayList<>();
            for (int i = 0; i < folderEntries.length; i++) {
                if (folderEntries[i].isDirectory()) {
                    searchedFiles.addAll(Arrays.asList(folderEntries[i].listFiles()));
                }
            }
            for (int i = 0; i < searchedFiles.size(); i++) {
                imgFileList.add(searchedFiles.get(i));
            }

            stickerBitmaps.clear();
            for (int i = 0; i < imgFileList.size(); i++) {
                Bitmap bitmap = FrameStore.loadBitmap(imgFileList.get(i).getAbsolutePath());
                stickerBitmaps.add(bitmap);
            }
        }
        selectedPhotos = getIntent().getStringExtra("SELECTED_PHOTOS");
        Log.e("1111111","init: "+selectedPhotos);
        new ArrayList<>();

        // The title is read only for a launch flagged isFromDownload; otherwise it is empty and
        // the lookup below is skipped.
        if (getIntent().getBooleanExtra("isFromDownload", false)){
            downloadTitle = getIntent().getStringExtra("downloadimageTital");
        } else {
            downloadTitle = "";
        }

        if (downloadTitle != null && !downloadTitle.isEmpty()){
            String titleKey = downloadTitle+"";
            // No break, so when several folder keys contain the title the last match is chosen.
            for (int i = 0; i < frameFolders.size(); i++) {
                if (frameFolders.get(i).getAbsolutePath().contains(titleKey)){
                    selectedIndex = i;
                }
            }
        }
        saveIcon = findViewById(R.id.save_icon);

        rootView = findViewById(R.id.mContentRootView);
        menuLayout1 = findViewById(R.id.lin_menu1);
        menuLayout2 = findViewById(R.id.lin_menu2);
        subMenuLayout1 = findViewById(R.id.lin_smenu1);
        subMenuLayout2 = findViewById(R.id.lin_smenu2);

        blurSeekBar = findViewById(R.id.seek_blur);

        photoView = findViewById(R.id.imageview_id);
        movImage = findViewById(R.id.iv_mov);
        frameImage = findViewById(R.id.mFrameIv);

        rightIcon = findViewById(R.id.iv_right);
        closeIcon = findViewById(R.id.iv_close);
        menuIcon1 = findViewById(R.id.iv_menu1);
        menuIcon2 = findViewById(R.id.iv_menu2);
        menuText1 = findViewById(R.id.tv_menu1);
        menuText2 = findViewById(R.id.tv_menu2);


        frameRecycler = findViewById(R.id.gridFrame);
        // Horizontal list over FrameStore.frames; this activity is the click listener, so a tap
        // reaches onFrameClick.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        frameRecycler.setLayoutManager(layoutManager);
        frameAdapter = new FrameAdapter(this, FrameStore.frames, this);
        frameRecycler.setAdapter(frameAdapter);


        filterRecycler = findViewById(R.id.recyclerView_filter);
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(filterLayoutManager);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        // Spacing of 8dp converted to pixels for the current screen, e.g. 16 px at a display
        // density of 2.0.
        filterRecycler.addItemDecoration(new SpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())));
        filterItems = new ArrayList<>();
        // The adapter is given the same list object as filterItems, so items added to that list
        // are what it shows.
        filterAdapter = new ThumbnailAdapter(filterItems, this, getApplicationContext());
        filterRecycler.setAdapter(filterAdapter);


        // Load the selected photo as a bitmap into the image target
        RequestManager requestManager = Glide.with(this);
        // The load is asynchronous; the bitmap arrives later at ImageRequestListener, after
        // onCreate has returned.
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        requestBuilder = requestBuilder.load(selectedPhotos);
        requestBuilder.into(new ImageRequestListener(this));
        menuLayout1.setOnClickListener(this);
        menuLayout2.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        // The seek bar and the touch listeners below each receive this activity and act on its
        // fields.
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
        rootView.setOnTouchListener(new CanvasTouchListener(this));

        movImage.setOnTouchListener(new MoveTouchListener(this));

        // Starts with the first sub-menu open and its tab highlighted.
        selectMenu(1);





        photoEditorView = findViewById(R.id.photoEditorView);
        int width = getResources().getDisplayMetrics().widthPixels;





        stickerLayout = findViewById(R.id.stickerLayout);
        wrapStickerList = findViewById(R.id.wrapStickerList);
        ConstraintLayout textControlLayout = findViewById(R.id.textControl);

        backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the press animation, then goes through onBackPressed, so the on-screen
                // back arrow and the system back key show the same exit dialog.
                backIcon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_pressed));
                onBackPressed();
            }
        });


        findViewById(R.id.imgCloseSticker).setOnClickListener(this);
        findViewById(R.id.imgSaveSticker).setOnClickListener(this);
        addStickerIcon = findViewById(R.id.addNewSticker);
        // Hidden at start; a tap hides it again and slides the sticker list up from its own height
        // to its resting position.
        addStickerIcon.setVisibility(View.GONE);
        addStickerIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addStickerIcon.setVisibility(View.GONE);
                slideUp(wrapStickerList);
            }
        });


        // Stored height is reset to 0 on each create. The listener stores only heights of zero or
        // below, negated, e.g. -300 is stored as 300; positive values are ignored.
        KeyboardPrefs.setHeight(getApplicationContext(), 0);
        keyboardListener = new KeyboardHeightProvider(this);
        keyboardListener.setListener(new KeyboardHeightProvider.OnKeyboardHeightChangedListener() {
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
                Log.e("aaaaaa", "onKeyboardHeightChanged:1 " + keyboardHeight);
                Log.e("aaaaaa", "onKeyboardHeightChanged:2 " + keyboardHeight);
                if (keyboardHeight <= 0) {
                    KeyboardPrefs.setHeight(getApplicationContext(), -keyboardHeight);
                }
            }
        });


    }


    @Override
    public void onBackPressed() {
        // Counts toward the shared interstitial counter, then discards any stickers before asking
        // whether to leave.
        AdManager.interstitialCount++;
        stickerLayout.setVisibility(View.GONE);
        photoEditorView.getStickers().clear();
        addStickerIcon.setVisibility(View.GONE);
        photoEditorView.setHandlingSticker(null);

        // The dialog cannot be cancelled, and super.onBackPressed is never called here, so leaving
        // or staying is decided only by the two dialog listeners.
        final Dialog dialog = new Dialog(PIPActivity.this, R.style.UserDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);

        TextView discard = (TextView) dialog.findViewById(R.id.discard);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        discard.setOnClickListener(new DiscardClickListener(this, dialog));
        cancel.setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
        return;
    }


    @Override
    public void onClick(View v) {
        // Tab clicks also count toward the interstitial counter; iv_right and iv_close both pass
        // 0, which closes both sub-menus.
        switch (v.getId()) {
            case R.id.lin_menu1:
                AdManager.interstitialCount++;
                selectMenu(1);
                break;
            case R.id.lin_menu2:
                AdManager.interstitialCount++;
                selectMenu(2);
                break;

            case R.id.iv_right:
                selectMenu(0);
                break;
            case R.id.iv_close:
                selectMenu(0);
                break;
            case R.id.save_icon:
                // Any failure in unlocking the editor view is swallowed so the save still starts.
                try {
                    if (photoEditorView != null) {
                        photoEditorView.stickersLocked = false;
                        photoEditorView.invalidate();
                    }
                } catch (Exception e) {
                }
                // UiSaveRunnable is posted to this same UI thread, so it runs only after this
                // handler returns, that is after the sticker list below has been cleared.
                new SaveTask().execute();
                stickerLayout.setVisibility(View.GONE);
                photoEditorView.getStickers().clear();

                addStickerIcon.setVisibility(View.GONE);
                photoEditorView.setHandlingSticker(null);
                break;
            case R.id.imgCloseSticker:
                // Closing the sticker panel discards all stickers and the current selection.
                stickerLayout.setVisibility(View.GONE);
                photoEditorView.getStickers().clear();

                addStickerIcon.setVisibility(View.GONE);
                photoEditorView.setHandlingSticker(null);
                break;

            case R.id.imgSaveSticker:
                // Saving the sticker panel keeps the stickers, locks them and redraws, and only
                // hides the panel.
                photoEditorView.stickersLocked = true;
                photoEditorView.invalidate();
                stickerLayout.setVisibility(View.GONE);
                break;

        }
    }




    @Override
    public void onFrameClick(int position) {
        selectedIndex = position;
        showFrame(position);
    }

    /**
     * Hides both sub-menus and resets both tabs to the icon color, then opens and highlights tab 1
     * or 2; any other index, such as 0, leaves everything closed and plain.
     */
    public final void selectMenu(int index) {
        subMenuLayout1.setVisibility(View.GONE);
        subMenuLayout2.setVisibility(View.GONE);

        if (index == 1) {
            subMenuLayout1.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            subMenuLayout2.setVisibility(View.VISIBLE);
        }

        menuIcon1.setColorFilter(ContextCompat.getColor(context, R.color.icon), android.graphics.PorterDuff.Mode.SRC_IN);
        menuIcon2.setColorFilter(ContextCompat.getColor(context, R.color.icon), android.graphics.PorterDuff.Mode.SRC_IN);
        menuText1.setTextColor(ContextCompat.getColor(context, R.color.icon));
        menuText2.setTextColor(ContextCompat.getColor(context, R.color.icon));

        if (index == 1) {
            menuIcon1.setColorFilter(ContextCompat.getColor(context, R.color.hover), android.graphics.PorterDuff.Mode.SRC_IN);
            menuText1.setTextColor(ContextCompat.getColor(context, R.color.hover));
        } else if (index == 2) {
            menuIcon2.setColorFilter(ContextCompat.getColor(context, R.color.hover), android.graphics.PorterDuff.Mode.SRC_IN);
            menuText2.setTextColor(ContextCompat.getColor(context, R.color.hover));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the image views' references to the bitmaps before the activity goes; System.gc
        // only requests a collection.
        photoView.setImageBitmap(null);
        frameImage.setImageBitmap(null);
        movImage.setImageBitmap(null);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resume below so the keyboard listener runs only while this screen is in the
        // foreground.
        keyboardListener.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardListener.resume();
        RelativeLayout bannerContainer = findViewById(R.id.adsbanner);

        // Until a banner has loaded, each resume replaces the banner this screen added before.
        if (!AdManager.bannerLoaded) {
            bannerContainer.removeView(AdManager.bannerAdView);
            AdManager.bannerAdView = new AdView(this);
            AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.bannerId);
            AdSize adSize = AdSize.BANNER;
            AdManager.bannerAdView.setAdSize(adSize);
            bannerContainer.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
        } else {
            // Once a banner has loaded, the one shared AdView is moved here: it is detached from
            // whatever container holds it and added to this screen's container.
            if (AdManager.bannerAdView != null) {
                if (AdManager.bannerAdView.getParent() != null) {
                    ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
                }
                bannerContainer.addView(AdManager.bannerAdView);
            }
        }
    }

    /**
     * Frames with sourceKind 0 use named resources for mask and front and are always composed.
     * Other frames are read from files: variant 3 composes mask and front, variant 2 shows only
     * the front image and hides the photo view, and any other variant changes nothing.
     */
    public void showFrame(int index) {
        if (FrameStore.frames.get(index).sourceKind == 0) {
            photoView.setVisibility(View.VISIBLE);
            // The stored path is a resource name here; it is turned into an id before decoding.
            int resourceId = FrameStore.resolveResourceId(context, FrameStore.frames.get(index).maskPath);
            frameBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);

            // Exceptions are swallowed, so a missing front resource, or a mask that fails to
            // decode and then fails inside composeFrame, leaves the views as the steps before left
            // them.
            try {
                int frontResId = FrameStore.resolveResourceId(context, FrameStore.frames.get(index).frontPath);
                Bitmap frontBitmap = BitmapFactory.decodeResource(context.getResources(), frontResId);
                if (frontBitmap != null) {
                    composeFrame(photoView, frontBitmap);
                }
            } catch (Exception e) {
            }
        } else {

            Log.e("TAG", "setFrame: " + FrameStore.frames.get(index).frontPath);
            if (FrameStore.frames.get(index).variant == 3) {
                photoView.setVisibility(View.VISIBLE);
                try {
                    Bitmap maskBitmap = FrameStore.loadBitmap(FrameStore.frames.get(index).maskPath);
                    // If the mask fails to load, nothing is composed and the shown frame stays as
                    // it was.
                    if (maskBitmap != null) {
                        frameBitmap = maskBitmap;
                    }

                    Bitmap frontBitmap = FrameStore.loadBitmap(FrameStore.frames.get(index).frontPath);
                    if (frontBitmap != null && maskBitmap != null) {
                        composeFrame(photoView, frontBitmap);
                    }
                } catch (Exception e) {
                }

            }
            if (FrameStore.frames.get(index).variant == 2) {
                // No mask is loaded in this case, so frameBitmap and the composed photo are left
                // unchanged and only the front image is swapped.
                Bitmap frontBitmap = FrameStore.loadBitmap(FrameStore.frames.get(index).frontPath);
                if (frontBitmap != null) {
                    photoView.setVisibility(View.GONE);
                    frameImage.setImageBitmap(frontBitmap);
                }
            }
        }
    }


    /**
     * The background step only posts UiSaveRunnable to the UI thread, so the save work itself runs
     * on the main thread. onPostExecute is queued on the main thread after that post, and it
     * schedules PostSaveRunnable 50 ms later; result and activity give both runnables access to
     * shared state.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {
        public String result;
        public PIPActivity activity = PIPActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            runOnUiThread(new UiSaveRunnable(this));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            new Handler().postDelayed(new PostSaveRunnable(this), 50);
        }


    }

    /**
     * Moves the view down by its own current height; a view that has not been laid out has height
     * 0 and does not move.
     */
    public void slideDown(View locateStickerList) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(locateStickerList, "translationY", 0, locateStickerList.getHeight());
        animation.start();
    }

    /**
     * Moves the view from one height below back to its resting position.
     */
    public void slideUp(View locateStickerList) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(locateStickerList, "translationY", locateStickerList.getHeight(), 0);
        animation.start();
    }



    /**
     * Needs frameBitmap and photoBitmap set. The photo is scaled by frame height over photo width
     * when it is portrait, else by frame width over photo height. For a 1000x1000 frame, a 600x800
     * photo scales by 1000/600 to 1000x1333 and a 800x600 photo to 1333x1000. The copy is blurred,
     * drawn at 0,0 onto a canvas of the frame's size, where any overflow is cut off, and the mask
     * is then cut out.
     */
    @Override
    public void composeFrame(ImageView imageView, Bitmap bitmap) {
        frameImage.setImageBitmap(bitmap);
        try {
            // On the first call composedBitmap is still null; the resulting exception is caught
            // and only logged.
            composedBitmap.recycle();
            composedBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        composedBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        sourceBitmap = photoBitmap;

        int dstWidth = frameBitmap.getWidth();
        int dstHeight = frameBitmap.getHeight();
        int srcWidth = sourceBitmap.getWidth();
        int srcHeight = sourceBitmap.getHeight();

        float newH;
        float newW;
        if (srcWidth < srcHeight) {
            newH = dstHeight;
            newW = srcWidth;
        } else {
            newH = dstWidth;
            newW = srcHeight;
        }

        float sc = newH / newW;
        Matrix matrix1 = new Matrix();
        matrix1.postScale(sc, sc);
        sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, srcWidth, srcHeight, matrix1, false);
        blurredBitmap = BlurUtils.blur(sourceBitmap, blurRadius);

        // Cut the frame's shape out of the blurred photo
        Canvas canvas = new Canvas(composedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With DST_OUT each mask pixel's alpha removes that much of the blurred photo below it:
        // alpha 255 clears the pixel, and alpha 0 leaves the photo.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(blurredBitmap, 0, 0, null);
        canvas.drawBitmap(frameBitmap, 0, 0, paint);
        paint.setXfermode(null);



        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder = requestBuilder.load(composedBitmap);
        // The next call recycles composedBitmap, so it must stay out of the loader's memory cache too.
        requestBuilder = requestBuilder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true));
        // Shown in photoView with CENTER_INSIDE scaling; the scale type is also set on the passed
        // view, which showFrame always gives as photoView.
        requestBuilder.centerInside().into(photoView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // composedBitmap is handed to the loader above and is kept until the next call. The frame,
        // scaled copy and blur are only intermediates and are freed here.
        try {
            frameBitmap.recycle();
            frameBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sourceBitmap.recycle();
            sourceBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            blurredBitmap.recycle();
            blurredBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
