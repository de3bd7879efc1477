/*
 * Shows a sticker picker with seven category grids, one RecyclerView each, of which a card tap
 * leaves only one visible while the heading text names that category. On creation, one Volley
 * queue posts a StickerRequest after clearing AdManager.defaultStickers; each category tap except
 * Love clears that category's static list in AdManager and posts its own request type to the same
 * URL. The success and error listeners receive this activity, and they are the ones that act on
 * the response. onResume places a bottom banner, either building a new adaptive AdView stored in
 * AdManager or moving the shared one into this screen's container. onDestroy stops the queue.
 */
package frames.photoframe.animalframe.Sticker;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import frames.photoframe.animalframe.R;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.BannerAdListener;
import unnamed.BaseActivity;
import unnamed.CakeAdapter;
import unnamed.CakeErrorListener;
import unnamed.CakeRequest;
import unnamed.CakeSuccessListener;
import unnamed.ComicAdapter;
import unnamed.ComicErrorListener;
import unnamed.ComicRequest;
import unnamed.ComicSuccessListener;
import unnamed.CrownAdapter;
import unnamed.CrownErrorListener;
import unnamed.CrownRequest;
import unnamed.CrownSuccessListener;
import unnamed.EmojiAdapter;
import unnamed.EmojiErrorListener;
import unnamed.EmojiRequest;
import unnamed.EmojiSuccessListener;
import unnamed.FlowerAdapter;
import unnamed.FlowerErrorListener;
import unnamed.FlowerRequest;
import unnamed.FlowerSuccessListener;
import unnamed.LoveAdapter;
import unnamed.StickerErrorListener;
import unnamed.StickerRequest;
import unnamed.StickerSuccessListener;
import unnamed.TeddyAdapter;
import unnamed.TeddyErrorListener;
import unnamed.TeddyRequest;
import unnamed.TeddySuccessListener;

public class Frame_insta_activity extends BaseActivity {

    /**
     * Each grid is a RecyclerView with a three-column GridLayoutManager set in onCreate; the card
     * taps switch which one is VISIBLE and set the rest to GONE.
     */
    public RecyclerView loveRecycler, cakeRecycler, comicRecycler, crownRecycler, teddyRecycler, emojiRecycler, flowerRecycler;
    /**
     * Tapping one of these cards picks a category; each card has one click handler, set in
     * onCreate.
     */
    public CardView loveCard, crownCard, comicCard, cakeCard, flowerCard, teddyCard, emojiCard;
    public ImageView backButton;
    public TextView stickerName;
    public LoveAdapter loveAdapter;
    public CrownAdapter crownAdapter;
    public ComicAdapter comicAdapter;
    public CakeAdapter cakeAdapter;
    public FlowerAdapter flowerAdapter;
    public TeddyAdapter teddyAdapter;
    public EmojiAdapter emojiAdapter;
    public static final int INITIAL_STATE = 0;
    public LinearLayout animLayout;
    /**
     * Created in onCreate and used by the initial request and by every category tap; it must exist
     * before any card can be tapped.
     */
    public RequestQueue requestQueue;

    /**
     * Closes the screen directly, the same action as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stickermain_activity);

        animLayout = findViewById(R.id.lin_anim);
        loveRecycler = findViewById(R.id.cd_gridview_love);
        cakeRecycler = findViewById(R.id.cd_gridview_cake);
        comicRecycler = findViewById(R.id.cd_gridview_cromic);
        crownRecycler = findViewById(R.id.cd_gridview_crown);
        flowerRecycler = findViewById(R.id.cd_gridview_flower);
        emojiRecycler = findViewById(R.id.cd_gridview_emoji);
        teddyRecycler = findViewById(R.id.cd_gridview_teddy);
        // Each RecyclerView gets its own manager because RecyclerView refuses a LayoutManager that
        // is already attached to another RecyclerView; sharing one would throw.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        loveRecycler.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        cakeRecycler.setLayoutManager(manager2);
        GridLayoutManager manager3 = new GridLayoutManager(this, 3);
        comicRecycler.setLayoutManager(manager3);
        GridLayoutManager manager4 = new GridLayoutManager(this, 3);
        crownRecycler.setLayoutManager(manager4);
        GridLayoutManager manager5 = new GridLayoutManager(this, 3);
        flowerRecycler.setLayoutManager(manager5);
        GridLayoutManager manager6 = new GridLayoutManager(this, 3);
        emojiRecycler.setLayoutManager(manager6);
        GridLayoutManager manager7 = new GridLayoutManager(this, 3);
        teddyRecycler.setLayoutManager(manager7);
        backButton = findViewById(R.id.st_Back);
        this.stickerName = findViewById(R.id.textsticker_name);

        // All requests from this screen post to this one URL; only the request class, and so the
        // category, changes between them.
        String url = "https://www.stickers.example/photo_lab/photo_lab_picture_sticker.php";
        // The list is static, so it is emptied before the new request; otherwise a second visit
        // could leave entries from the earlier visit in it.
        AdManager.defaultStickers.clear();

        // One queue serves this screen's first request and every category tap; it stops when the
        // screen is destroyed.
        requestQueue = Volley.newRequestQueue(this);
        StickerSuccessListener successListener = new StickerSuccessListener(this);
        StickerErrorListener errorListener = new StickerErrorListener(this);
        requestQueue.add(new StickerRequest(this, Request.Method.POST, url, successListener, errorListener));

        ImageView img_teddy = findViewById(R.id.img_teddy);
        ImageView img_flower = findViewById(R.id.img_flower);
        ImageView img_emoji = findViewById(R.id.img_emoji);

        loveCard = findViewById(R.id.cd_love);
        crownCard = findViewById(R.id.cd_crown);
        comicCard = findViewById(R.id.cd_comic);
        cakeCard = findViewById(R.id.cd_cake);
        flowerCard = findViewById(R.id.cd_flower);
        teddyCard = findViewById(R.id.cd_teddy);
        emojiCard = findViewById(R.id.cd_Emoji);


        // Every tap posts a fresh request, even if this category was fetched before; the list is
        // cleared first so repeated taps do not stack copies.
        flowerCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.VISIBLE);
                teddyRecycler.setVisibility(View.GONE);
                stickerName.setText("Flower");


                AdManager.flowerStickers.clear();

                FlowerSuccessListener successListener = new FlowerSuccessListener(Frame_insta_activity.this);
                FlowerErrorListener errorListener = new FlowerErrorListener(Frame_insta_activity.this);
                requestQueue.add(new FlowerRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Frame_insta_activity.this.finish();
            }
        });


        // The request is queued before the visibility change here, the reverse of some other
        // cards; Volley delivers responses on the main thread after this handler returns, so the
        // order makes no difference to what appears.
        crownCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.crownStickers.clear();

                CrownSuccessListener successListener = new CrownSuccessListener(Frame_insta_activity.this);
                CrownErrorListener errorListener = new CrownErrorListener(Frame_insta_activity.this);
                requestQueue.add(new CrownRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));
                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.VISIBLE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.GONE);
                stickerName.setText("Crown");
            }
        });


        comicCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.VISIBLE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.GONE);
                stickerName.setText("Comic");

                AdManager.comicStickers.clear();

                ComicSuccessListener successListener = new ComicSuccessListener(Frame_insta_activity.this);
                ComicErrorListener errorListener = new ComicErrorListener(Frame_insta_activity.this);
                requestQueue.add(new ComicRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));

            }
        });


        // Love is the only category that sends no request and clears no list; it only switches
        // visibility and heading.
        loveCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                stickerName.setText("Love");
                loveRecycler.setVisibility(View.VISIBLE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.GONE);
            }
        });


        // Same pattern as crown: clear the static cake list, queue the cake request, then show
        // only the cake grid.
        cakeCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.cakeStickers.clear();

                CakeSuccessListener successListener = new CakeSuccessListener(Frame_insta_activity.this);
                CakeErrorListener errorListener = new CakeErrorListener(Frame_insta_activity.this);
                requestQueue.add(new CakeRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));

                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.VISIBLE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.GONE);
                stickerName.setText("Cake");
            }
        });


        // The heading reads "Teddy Bear", while the other cards set a single word.
        teddyCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.VISIBLE);
                stickerName.setText("Teddy Bear");



                AdManager.teddyStickers.clear();

                TeddySuccessListener successListener = new TeddySuccessListener(Frame_insta_activity.this);
                TeddyErrorListener errorListener = new TeddyErrorListener(Frame_insta_activity.this);
                requestQueue.add(new TeddyRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));
            }
        });


        // Same pattern as flower: show only the emoji grid, then clear the static list and queue a
        // new request.
        emojiCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loveRecycler.setVisibility(View.GONE);
                crownRecycler.setVisibility(View.GONE);
                cakeRecycler.setVisibility(View.GONE);
                comicRecycler.setVisibility(View.GONE);
                emojiRecycler.setVisibility(View.VISIBLE);
                flowerRecycler.setVisibility(View.GONE);
                teddyRecycler.setVisibility(View.GONE);
                stickerName.setText("Emoji");



                AdManager.emojiStickers.clear();

                EmojiSuccessListener successListener = new EmojiSuccessListener(Frame_insta_activity.this);
                EmojiErrorListener errorListener = new EmojiErrorListener(Frame_insta_activity.this);
                requestQueue.add(new EmojiRequest(Frame_insta_activity.this, Request.Method.POST, url, successListener, errorListener));

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatcher threads, so requests still waiting in it are not
        // run after the screen is gone.
        requestQueue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This container hosts the banner on every resume, whether the banner is new or reused.
        RelativeLayout bottomAd = (RelativeLayout) findViewById(R.id.relative_bottom);
        // Every resume while AdManager.bannerLoaded is false builds a new AdView and replaces the
        // one stored in AdManager.bannerAdView.
        if (!AdManager.bannerLoaded) {
            AdManager.bannerAdView = new AdView(this);
            final AdRequest adRequest = AdHelper.buildAdRequest(AdManager.bannerAdView, AdManager.bannerId);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            // The width is converted from pixels to dp for the adaptive size; for example, 1080 px
            // at density 2.75 gives 392.7, which the int cast cuts to 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / outMetrics.density));
            AdManager.bannerAdView.setAdSize(adSize);
            bottomAd.addView(AdManager.bannerAdView);
            AdManager.bannerAdView.loadAd(adRequest);
            AdManager.bannerAdView.setAdListener(new BannerAdListener(this));
        } else if (AdManager.bannerAdView != null) {
            // A View can have only one parent and addView throws IllegalStateException otherwise,
            // so the shared banner is taken out of the container of whichever screen held it last.
            if (AdManager.bannerAdView.getParent() != null) {
                ((ViewGroup) AdManager.bannerAdView.getParent()).removeView(AdManager.bannerAdView);
            }
            bottomAd.addView(AdManager.bannerAdView);
        }
    }

}
