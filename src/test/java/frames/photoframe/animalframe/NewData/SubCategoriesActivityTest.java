/*
 * Exercises the frames screen of one category, opened with the id "lion". openLion() launches it
 * and keeps its RecyclerView once an adapter is set, and row() lays the list out so holders exist.
 * done() reads a row's finished state from two views, and frame() names a file in the frame folder
 * under getFilesDir(). The tests cover a download to disk, a download cut off by a local socket
 * server, opening a frame already on disk in the editor, and an offline launch. The static fields
 * downloadedFile and downloadedBitmap carry the picked frame to the editor, so one test clears
 * downloadedFile before each tap.
 */
package frames.photoframe.animalframe.NewData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubCategoriesActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Set by openLion(), or directly by the offline test, and needed before frame() can resolve
     * paths.
     */
    SubCategoriesActivity activity;
    RecyclerView list;

    View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void openLion() {
        activity = Robolectric.buildActivity(SubCategoriesActivity.class, new Intent().putExtra("id", "lion")).setup().get();
        ServerRule.waitFor(() -> activity.recyclerView.getAdapter() != null);
        list = activity.recyclerView;
    }

    /**
     * A row counts as done only when the done mark shows and the download panel is gone; either
     * one alone is not enough.
     */
    static boolean done(View row) {
        return row.findViewById(R.id.download_done).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.linear_layout_wallpaper_activity_download).getVisibility() == View.GONE;
    }

    File frame(String name) {
        // Frames sit in a subfolder of internal storage; frame("") names that folder itself, which
        // the editor test creates.
        return new File(activity.getFilesDir(), "Love Photo Frame/" + name);
    }

    // A frame of the category is downloaded to the app's frame folder, with progress, then shown done.
    @Test
    public void downloadStoresTheFrameAndMarksTheRowDone() {
        openLion();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lin_anim).getVisibility());
        // A fresh folder holds no frame yet, so the row starts out not done.
        assertFalse(done(row(1)));

        row(1).findViewById(R.id.rel_download).performClick();
        // Waits for both the file having bytes and the row turning done, because either can happen
        // first.
        ServerRule.waitFor(() -> frame("lion_2.png").length() > 0 && done(row(1)));
        assertEquals("100%", ((TextView) row(1).findViewById(R.id.text_view_wallpaper_activity_download_progress)).getText().toString());
        // Only the tapped row changes; row 0's frame was never fetched.
        assertFalse(done(row(0)));
    }

    // A download that the network breaks off midway keeps no part of the frame; the row offers it again.
    @Test
    public void brokenDownloadKeepsNoPartOfTheFrame() throws Exception {
        openLion();
        // Port 0 lets the system pick a free port. Try-with-resources closes this server socket
        // after the wait, and the pending accept then throws, which ends the thread.
        try (ServerSocket cut = new ServerSocket(0)) {
            new Thread(() -> {
                while (true) {
                    try (Socket socket = cut.accept()) {
                        // The header promises 4096 bytes, but only 100 zero bytes follow, so the
                        // body comes up short.
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes());
                        socket.getOutputStream().write(new byte[100]);
                        Thread.sleep(300);
                        // Linger on with a zero timeout makes the close at the end of the try
                        // block reset the connection instead of ending it normally, which breaks
                        // the transfer mid-body.
                        socket.setSoLinger(true, 0);
                    } catch (Exception e) {
                        // Any failure ends the loop, including accept throwing once the server
                        // socket is closed.
                        return;
                    }
                }
            }).start();
            // Points only the second frame at the cutting server; row 0 keeps its normal URL.
            activity.wallpapers.get(1).downloadUrl = "http://127.0.0.1:" + cut.getLocalPort() + "/lion_2.png";
            row(1).findViewById(R.id.rel_download).performClick();
            // The progress panel going away marks the end of the attempt, so the file and row
            // checks come after it.
            ServerRule.waitFor(() -> row(1).findViewById(R.id.linear_layout_wallpapar_activity_download_progress).getVisibility() == View.GONE);
        }
        assertFalse(frame("lion_2.png").exists());
        assertFalse(done(row(1)));
    }

    // Done mark or thumbnail of a downloaded frame opens the editor with that frame.
    @Test
    public void downloadedFrameOpensInTheEditor() throws Exception {
        openLion();
        // Creates the frame folder so that a frame can be placed there as if it had been
        // downloaded earlier.
        frame("").mkdirs();
        try (FileOutputStream out = new FileOutputStream(frame("lion_1.png"))) {
            // An 8 by 8 PNG is enough to decode into a bitmap for the editor.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Rebinds the rows so they reflect the file just written; row 0 then reads as done.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(done(row(0)));

        for (int view : new int[] {R.id.rel_done, R.id.rel_thumb}) {
            // Cleared so that each pass proves its own tap set the field.
            SubCategoriesActivity.downloadedFile = null;
            row(0).findViewById(view).performClick();
            assertEquals(EditActivity_1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // getAbsoluteFile() makes the comparison hold whether the stored path is relative or
            // absolute.
            assertEquals(frame("lion_1.png"), SubCategoriesActivity.downloadedFile.getAbsoluteFile());
            assertNotNull(SubCategoriesActivity.downloadedBitmap);
        }

        // a frame not downloaded yet opens nothing
        row(1).findViewById(R.id.rel_done).performClick();
        row(1).findViewById(R.id.rel_thumb).performClick();
        // One check covers both taps: if either had started an activity, this would not be null.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // offline, even a downloaded frame only says so
        ServerRule.setOnline(false);
        row(0).findViewById(R.id.rel_done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    // Offline, the frames screen asks the server nothing and keeps its loading view.
    @Test
    public void offlineFramesScreenLoadsNothing() {
        ServerRule.setOnline(false);
        activity = Robolectric.buildActivity(SubCategoriesActivity.class, new Intent().putExtra("id", "lion")).setup().get();
        // settle() lets pending work run, so a null adapter means nothing was loaded rather than
        // that loading was still under way.
        ServerRule.settle();
        assertNull(activity.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_anim).getVisibility());
    }
}
