package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the promo pager at the top of the "more apps" screen, one promoted app each.
 */
public class PromoPagerAdapter extends FragmentPagerAdapter {

    public PromoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PromoFragment();
        }
        return new TopBannerFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
