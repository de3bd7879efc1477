/*
 * Robolectric tests of the home screen. They cover use without config or ads, the offline dialog,
 * the storage-permission gate on its buttons, the update prompt and the exit confirmation. home()
 * resets the static AdManager fields that outlive a single test and sets the network state before
 * building the activity. It then advances the looper past the tap guard so the tests' clicks are
 * not dropped. Dialogs are reached through ShadowDialog.getLatestDialog, which only works if the
 * dialog under test was the last one shown.
 */
package frames.photoframe.animalframe.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.github.javiersantos.appupdater.AppUpdaterUtils;

import frames.photoframe.animalframe.New_College.Activity.GalleryActivity;
import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.ExitDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * Runs after every test. A version left set would make the next home screen show the update
     * dialog and change which dialog getLatestDialog returns.
     */
    @After
    public void storeListsTheInstalledVersion() {
        AppUpdaterUtils.setLatestVersion(null);
    }

    /**
     * The network state is set before the activity is built because the offline dialog is already
     * expected once setup returns. configFetched and mediumRectId are static, so they are reset
     * each time.
     */
    private static StartPage home(boolean online) {
        ServerRule.setOnline(online);
        AdManager.configFetched = false;
        AdManager.mediumRectId = "";
        StartPage home = Robolectric.buildActivity(StartPage.class).setup().get();
        // past the buttons' 800 ms tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /**
     * Must be called before home() for the buttons to open their screens directly; Robolectric
     * then answers the storage checks as granted.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeScreenIsUsableWithoutConfigOrAds() {
        StartPage home = home(true);
        // the config request fails (hidden URL): no ad ids, no config, empty ad slots
        assertFalse(AdManager.configFetched);
        assertEquals("", AdManager.nativeId);
        // Both ad containers stay empty when no ids arrive.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_big)).getChildCount());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.mediumractad)).getChildCount());

        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineDialogCloses_whenTheNetworkComesBack() {
        StartPage home = home(false);
        Dialog internet = ShadowDialog.getLatestDialog();
        assertTrue(internet.isShowing());

        // Only setOnline is called here, with no click, and the dialog must close by itself.
        ServerRule.setOnline(true);
        assertFalse(internet.isShowing());
    }

    @Test
    public void offlineDialogRetryButton_closesItOnlyOnline() {
        StartPage home = home(false);
        Dialog internet = ShadowDialog.getLatestDialog();
        // While still offline, the retry button leaves the dialog open and only shows the toast.
        internet.findViewById(R.id.img_views).performClick();
        assertTrue(internet.isShowing());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());

        // online again without a broadcast: only the retry button notices
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This changes only what ConnectivityManager reports, so the dialog stays up until the
        // next retry click reads it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        internet.findViewById(R.id.img_views).performClick();
        assertFalse(internet.isShowing());
    }

    @Test
    public void homeButtonAsksForStorageUntilGranted() {
        StartPage home = home(true);
        home.findViewById(R.id.editor).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Info", shadowOf(ask).getTitle().toString());
        // Confirming the info dialog leads to the runtime permission request. Robolectric records
        // that request as a started intent with the request-permissions action.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // refused: nothing opens
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirScreensOnceGranted() {
        grantStorage();
        StartPage home = home(true);
        home.findViewById(R.id.editor).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The first intent has already been read, so this assertion sees only the second button's
        // click.
        home.findViewById(R.id.start).performClick();
        assertEquals(CollageGalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionInTheStoreOffersTheUpdate() {
        // Set before the activity is built so the check at startup already sees a newer version.
        AppUpdaterUtils.setLatestVersion("2.0");
        StartPage home = home(true);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());

        // The update button must open the store link and also dismiss the dialog.
        update.findViewById(R.id.update_btn_layout).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=frames.photoframe.animalframe", store.getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void backAsksBeforeLeaving_noStays() {
        StartPage home = home(true);
        // Called directly; the test expects an exit dialog rather than an immediate finish.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());

        // No closes the dialog and keeps the activity alive.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving_yesLeaves() {
        StartPage home = home(true);
        home.onBackPressed();
        // Yes finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
