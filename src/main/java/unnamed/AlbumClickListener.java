package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;

/**
 * Album tap on PickActivity: swaps the album list for the photo grid of that album.
 */
public class AlbumClickListener implements AlbumAdapter.OnAlbumClickListener {
    public final PickActivity activity;

    public AlbumClickListener(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumClick(Album album) {
        activity.albumId = album.bucketId;
        activity.title.setText(album.bucketName);
        activity.gridViewListAlbum.setVisibility(View.GONE);
        activity.gridViewImages.setVisibility(View.VISIBLE);
        activity.new ImageLoadTask().execute();
    }
}
