/*
 * Taps StartPage's start and creation buttons under Robolectric and checks, through AdManager's
 * static fields, when a tap shows the interstitial instead of opening the next screen. Each test
 * gets a freshly set-up home screen, with storage permissions granted and the device online. The
 * static ad state outlives a test, so it is reset both before and after each one. A LoadedAd put
 * into AdManager.interstitialAd plays a filled ad, and the next started activity shows whether the
 * tap led on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.Splesh.StartPage;
import frames.photoframe.animalframe.creation.Creation_Activity;
import frames.photoframe.animalframe.testing.ServerRule;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The interstitial gate of the home buttons, over AdManager's shared counter, threshold and ad. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** An interstitial that has filled: it records being shown and keeps its callback. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Kept so a test can fire the dismissal itself, as the first test does.
         */
        FullScreenContentCallback callback;
        /**
         * Set by show; tests read it to learn whether the gate chose the ad.
         */
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
        }
    }

    private ActivityController<StartPage> controller;
    private StartPage home;

    @Before
    public void openHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServerRule.setOnline(true);
        AdManager.mediumRectId = "";
        // Cleared before setup so the screen starts without a leftover ad, since these static
        // fields keep the last test's values.
        AdManager.interstitialAd = null;
        AdManager.adShowing = false;
        controller = Robolectric.buildActivity(StartPage.class).setup();
        home = controller.get();
        // Runs what setup posted to the main looper, including tasks due within the next second,
        // before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Zeroed after setup so nothing set while the screen started carries into a test; with
        // both at 0, the first tap already reaches the ad.
        AdManager.clickCount = 0;
        AdManager.clickLimit = 0;
    }

    @After
    public void dropTheAd() {
        // Clears the static ad state so later tests, in any class, start without it.
        AdManager.interstitialAd = null;
        AdManager.adShowing = false;
        AdManager.clickCount = 0;
        AdManager.clickLimit = 0;
    }

    private String next() {
        // Robolectric removes the intent it returns, so each call sees only starts made since the
        // last call; null means nothing was started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void gateShowsTheLoadedAd_andLeadsOnWhenItIsDismissed() {
        LoadedAd ad = new LoadedAd();
        AdManager.interstitialAd = ad;
        home.findViewById(R.id.start).performClick();
        assertTrue(ad.shown);
        assertTrue(AdManager.adShowing);
        assertNull(next());

        // Plays the ad closing; the gate then opens the gallery, resets the count and drops the
        // used ad.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(CollageGalleryActivity.class.getName(), next());
        assertEquals(0, AdManager.clickCount);
        assertFalse(AdManager.adShowing);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void gatesCountTapsTogether_andShowTheAdOncePastTheLimit() {
        // With a limit of 2, the first two taps lead straight on even though they are on different
        // buttons; the third shows the ad, so both buttons share one count.
        AdManager.clickLimit = 2;
        LoadedAd ad = new LoadedAd();
        AdManager.interstitialAd = ad;
        home.findViewById(R.id.start).performClick();
        assertEquals(CollageGalleryActivity.class.getName(), next());
        home.findViewById(R.id.creation).performClick();
        assertEquals(Creation_Activity.class.getName(), next());
        assertFalse(ad.shown);

        home.findViewById(R.id.start).performClick();
        assertTrue(ad.shown);
        assertNull(next());
    }

    @Test
    public void stoppedScreenDoesNotShowTheAd() {
        LoadedAd ad = new LoadedAd();
        AdManager.interstitialAd = ad;
        // The ad is loaded, but the screen is stopped, so the tap must neither show it nor start
        // anything.
        controller.pause().stop();
        home.findViewById(R.id.start).performClick();
        assertFalse(ad.shown);
        assertNull(next());
    }

    @Test
    public void offlineGateRefusesWithAToast() {
        // No ad is set here; the toast alone shows that the offline branch was taken.
        ServerRule.setOnline(false);
        home.findViewById(R.id.start).performClick();
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
