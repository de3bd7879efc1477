/*
 * Robolectric tests that click the settings screen's rows and check what the activity started,
 * finished or toasted. Each test builds a fresh activity through settings() and reads the shadow's
 * queue of started intents. Each getNextStartedActivity call removes one intent in order, so a
 * check sees only intents from the clicks after the previous check. The update test sets the
 * network state through ServerRule before the activity is built. It then idles the main looper so
 * the queued result reaches the toast.
 */
package frames.photoframe.animalframe.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import frames.photoframe.animalframe.More.PlayStoreActivity;
import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Runs create, start and resume so the layout and click listeners exist before any view is
     * looked up.
     */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsTheVersion_backAndMoreApps() {
        SettingActivity settings = settings();
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        settings.findViewById(R.id.more_setting).performClick();
        // The more-apps row must start the in-app store screen. Reading the intent here removes it
        // from the queue, so it cannot satisfy a later check.
        assertEquals(PlayStoreActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.back_setting).performClick();
        // isFinishing turns true as soon as finish is called, without driving the rest of the
        // lifecycle.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateOpensTheStoreListingWhenAStoreAppIsThere() {
        // Used only as the key for the resolver entry and as the expected data string; the test
        // never starts it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=frames.photoframe.animalframe"));
        SettingActivity settings = settings();
        settings.findViewById(R.id.rate_ll).performClick();
        // When no activity can handle the store link, the click starts nothing.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "store.app.Details";
        // Registers a resolver match for this exact intent, so the same click now starts the store
        // link.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
        settings.findViewById(R.id.rate_ll).performClick();
        assertEquals(market.getDataString(), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.share_ll).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // endsWith allows any text before the listing link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=frames.photoframe.animalframe"));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.pripolice_ll).performClick();
        assertEquals("https://policy.example/privacy", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateCheckSaysUpToDateWithoutANewerVersion() {
        ServerRule.setOnline(true);
        SettingActivity settings = settings();
        settings.findViewById(R.id.update_ll).performClick();
        // The update check reports its result later; idling the main looper runs the queued
        // callback before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your App Is Upto Date !", ShadowToast.getTextOfLatestToast());
    }
}
