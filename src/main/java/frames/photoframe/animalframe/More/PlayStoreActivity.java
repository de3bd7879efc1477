/*
 * Shows a screen of promoted apps: an auto-scrolling pager with a dots indicator on top and a
 * three-column grid below, both fed from the shared list AdManager.promoItems. onCreate wires the
 * back button, then either builds the views at once when that list already holds items or posts a
 * request for them, handing this activity to the response listener. setupViews copies from the
 * list only when it is called, so the list must be filled first.
 */
package frames.photoframe.animalframe.More;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.PromoPagerAdapter;
import unnamed.PromoResponseListener;
import unnamed.PromoErrorListener;
import unnamed.HeaderRequest;
import unnamed.AdManager;
import unnamed.PromoItem;
import unnamed.PromoAdapter;

public class PlayStoreActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The pager advances every 3000 ms, wraps back to the first page and pauses while touched. The
     * grid copies from index 4 upward: with 10 items it shows indices 4 to 9, six cells. With 1 to
     * 4 items the loop does not run and the grid gets an empty adapter. With 0 items no adapter is
     * set at all.
     */
    public final void setupViews() {
        AutoScrollViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.startAutoScroll();
        viewPager.setInterval(3000);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setAdapter(new PromoPagerAdapter(getSupportFragmentManager()));
        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ArrayList<PromoItem> promoItemArrayList = new ArrayList<>();

        if (AdManager.promoItems!=null && AdManager.promoItems.size()>0) {
            // The first four items are shown elsewhere; the grid gets the rest
            for (int i = 4; i < AdManager.promoItems.size(); i++) {
                promoItemArrayList.add(AdManager.promoItems.get(i));
            }

            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new PromoAdapter(PlayStoreActivity.this, promoItemArrayList));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);


        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (AdManager.promoItems == null) {
            AdManager.promoItems = new ArrayList<>();
        }
        // This covers both the null case replaced just above and an empty list. The request starts
        // from a fresh list, and setupViews is not called on this path.
        if (AdManager.promoItems.size() < 1) {
            AdManager.promoItems = new ArrayList<>();
            Volley.newRequestQueue(this).add(new HeaderRequest(this, Request.Method.POST, "http://www.appdata.example/appdata/all_native_data.php", new PromoResponseListener(this, PlayStoreActivity.this), new PromoErrorListener(this)));
        } else {
            setupViews();
        }
    }
}
