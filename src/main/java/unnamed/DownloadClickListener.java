package unnamed;

import android.view.View;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

/**
 * A download tap on a frame row, in the category grid or in the editor's frame strip: the row is
 * remembered as the one the download shows its progress on, and the frame file is fetched.
 */
public class DownloadClickListener implements View.OnClickListener {

    public SubCategoriesActivity.ItemAdapter itemAdapter;
    public WallpaperAdapter wallpaperAdapter;
    public final int position;

    public DownloadClickListener(SubCategoriesActivity.ItemAdapter itemAdapter, int position) {
        this.itemAdapter = itemAdapter;
        this.position = position;
    }

    public DownloadClickListener(WallpaperAdapter wallpaperAdapter, int position) {
        this.wallpaperAdapter = wallpaperAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (itemAdapter != null) {
            itemAdapter.position = position;
            itemAdapter.new DownloadTask().execute(new String[]{itemAdapter.wallpapers.get(position).downloadUrl});
        } else {
            WallpaperAdapter.selectedIndex = position;
            new WallpaperAdapter.DownloadTask().execute(WallpaperAdapter.items.get(position).downloadUrl);
        }
    }
}
