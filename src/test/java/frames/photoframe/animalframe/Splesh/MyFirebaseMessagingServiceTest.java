/*
 * Tests MyFirebaseMessagingService. A new token must be kept in shared preferences, and an
 * incoming message must be shown as a notification that opens StartPage when tapped. message()
 * builds each message from a plain Bundle. posted() checks the fields every notification shares,
 * and the tests then look at the picture parts.
 */
package frames.photoframe.animalframe.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import frames.photoframe.animalframe.R;
import frames.photoframe.animalframe.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Field initialisers run for each test instance, so every test gets its own service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private static RemoteMessage message(String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // The gcm.n keys hold the notification part of the message; the picture entry is plain
        // data, set only when one is given.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New frames");
        bundle.putString("gcm.n.body", "Ten lion frames");
        if (picture != null) {
            bundle.putString("picture", picture);
        }
        return new RemoteMessage(bundle);
    }

    private Notification posted() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(service.getString(R.string.notification_channel_id)));
        // Reads the notification posted under id 0, after checking that the channel named by
        // notification_channel_id exists.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New frames", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten lion frames", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartPage.class.getName(), open.getComponent().getClassName());
        return notification;
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-1");
        // The token is expected under the key fb in the preferences file named _.
        assertEquals("token-1", service.getSharedPreferences("_", Context.MODE_PRIVATE).getString("fb", null));
    }

    @Test
    public void messageWithoutPicture_postsItsTitleAndText() {
        service.onMessageReceived(message(null));
        // Without a picture, the notification carries no big picture.
        assertFalse(posted().extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWithPicture_showsThePictureBig() {
        String picture = "http://www.appdata.example/appdata/files/notification/picture.png";
        // an earlier message, not tapped yet, leaves nothing of its own in the new one's tap
        service.onMessageReceived(message(null));
        // Both messages are expected to post under id 0, so posted() reads the second one.
        service.onMessageReceived(message(picture));
        Notification notification = posted();
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE));
        // In the big-picture style the body also appears as summary text, and the tap intent
        // carries the picture's address as its picture extra.
        assertEquals("Ten lion frames", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        assertEquals(picture, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("picture"));
    }
}
