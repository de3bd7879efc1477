/*
 * Inflates a promotion banner and, when AdManager.promoItems holds more than four entries, fills
 * it from the entry at index 3: image loaded with Glide, title, description and a fixed rating
 * text. The install button opens that entry's link when a network is available and shows a toast
 * otherwise. With fewer entries, or no list at all, the layout is returned unfilled.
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

public class TopBannerFragment extends Fragment {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container.
        final View view = inflater.inflate(R.layout.viewpager_top_view1, container, false);
        final ImageView img= (ImageView)view.findViewById(R.id.img_logo);
        final TextView txtTitle = (TextView)view.findViewById(R.id.txt_title);
        final TextView txtRating = (TextView)view.findViewById(R.id.txt_star);
        final Button btnInstall = (Button) view.findViewById(R.id.txt_install);
        final TextView txtDesc = (TextView)view.findViewById(R.id.txt_description);

        if (AdManager.promoItems != null && AdManager.promoItems.size() > 4) {
            Glide.with(getActivity()).load(AdManager.promoItems.get(3).imageUrl).into(img);
            txtTitle.setText(AdManager.promoItems.get(3).title);
            txtDesc.setText(AdManager.promoItems.get(3).description);
            txtRating.setText("4.7");
            btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdManager.isNetworkAvailable(getActivity())) {
                    try {
                        // The link is read from promoItems at click time and handed to any app
                        // that can view it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.promoItems.get(3).link));
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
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
