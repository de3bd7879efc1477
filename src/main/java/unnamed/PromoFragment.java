/*
 * Shows one promoted app in a page layout. When AdManager.promoItems holds more than two entries,
 * the item at index 1 supplies the logo, loaded with Glide, along with the title and the
 * description. The install button then opens that item's link. With fewer entries or a null list,
 * the inflated layout is returned unfilled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import frames.photoframe.animalframe.R;

public class PromoFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_top_view1, container, false);

        ImageView img_logo = (ImageView) view.findViewById(R.id.img_logo);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_star = view.findViewById(R.id.txt_star);
        Button txt_install = view.findViewById(R.id.txt_install);
        TextView txt_description = view.findViewById(R.id.txt_description);

        if (AdManager.promoItems != null && AdManager.promoItems.size() > 2) {
            Glide.with(getActivity())
                    .load(AdManager.promoItems.get(1).imageUrl)
                    .into(img_logo);

            txt_title.setText(AdManager.promoItems.get(1).title);
            txt_description.setText(AdManager.promoItems.get(1).description);

            // The rating text is a fixed string, not taken from the item.
            txt_star.setText("4.6");

            txt_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read from promoItems at click time rather than captured when the
                    // view was built, so it follows any later change to the list.
                    if (AdManager.isNetworkAvailable(getActivity())) {
                        // Any exception from parsing the link or starting the view intent, such as
                        // no app able to handle it, is swallowed and the click does nothing.
                        try {
                            String url = AdManager.promoItems.get(1).link;
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return view;
    }
}
