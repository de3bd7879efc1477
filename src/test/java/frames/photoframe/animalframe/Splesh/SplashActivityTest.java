/*
 * Tests how the launcher screen hands off to the home screen in three cases: offline, online with
 * a failed config request, and an ad that does not fill. Each launch first checks that the app's
 * launch intent resolves to the splash activity, then builds the activity with that intent. Timing
 * comes from the paused main looper. idleFor advances the looper's clock by an exact amount, while
 * ServerRule.waitFor polls until work on other threads has started the next screen.
 */
package frames.photoframe.animalframe.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import frames.photoframe.animalframe.testing.ServerRule;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Fails early if the manifest's launcher entry points to another class, so every case starts
     * from the app's real entry.
     */
    private static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Removes the next started intent and checks its target class. If nothing was started, next is
     * null and the call fails with a NullPointerException rather than an assertion message.
     */
    private static void assertOpened(SplashActivity splash, Class<?> screen) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineLaunchOpensTheHomeScreenAfterThreeSeconds() {
        ServerRule.setOnline(false);
        SplashActivity splash = launch();
        // 2900 ms, then another 100 ms, brackets the delay. Nothing may start before 3000 ms, and
        // the home screen must have started once 3000 ms is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, StartPage.class);
    }

    @Test
    public void onlineLaunchOpensTheHomeScreenWhenTheConfigRequestFails() {
        ServerRule.setOnline(true);
        SplashActivity splash = launch();
        // the hidden config URL cannot be read, so the request fails and the error path goes on
        ServerRule.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertOpened(splash, StartPage.class);
    }

    @Test
    public void splashAdsThatDoNotFillEndOnTheHomeScreen() {
        ServerRule.setOnline(false);
        SplashActivity splash = launch();

        // With a non-empty id, loadAd tries an ad unit. No ad fills in the test environment, so
        // the flow must still end on the home screen.
        AdManager.interstitialSplashId = "splash-interstitial";
        splash.loadAd();
        // Runs what loadAd queued on the main thread before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertOpened(splash, StartPage.class);

        // The same flow with the id cleared must also end on the home screen.
        AdManager.interstitialSplashId = "";
        splash.loadAd();
        ShadowLooper.idleMainLooper();
        assertOpened(splash, StartPage.class);
    }
}
