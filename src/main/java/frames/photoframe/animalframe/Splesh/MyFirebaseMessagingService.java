/*
 * Handles Firebase Cloud Messaging callbacks: a new token is saved to the private preferences file
 * "_" under key "fb", and each received message is posted as a notification. The notification
 * opens StartPage with the message's picture URL and title as extras. When a picture URL is
 * present, the image is downloaded and shown in big-picture style. On Android 8 and later the
 * channel is created before posting. Every message is posted under the same id, so a new one
 * replaces the one shown before.
 */
package frames.photoframe.animalframe.Splesh;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import frames.photoframe.animalframe.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;


public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counts the messages handled by this service instance and feeds setNumber. It is not saved,
     * so it starts at 0 again whenever the service object is recreated.
     */
    public int notificationCount;


    public MyFirebaseMessagingService() {
        this.notificationCount = 0;
    }

    @Override
    public void onNewToken(String token) {
        Log.e("newToken", token);
        // apply writes asynchronously, and a new token overwrites the earlier one under the same
        // key.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
    }


    /**
     * The notification part and the data payload (without the reserved keys) come from the
     * message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        Log.e("kkk", new StringBuilder("").append(remoteMessage.getFrom()).toString());
        // A message without a notification part throws NullPointerException here, so data-only
        // messages post nothing.
        Objects.requireNonNull(notification);
        Bundle bundle = new Bundle();
        // A missing picture key stores null in the bundle.
        bundle.putString("picture", data.get("picture"));


        Intent intent = new Intent(this, StartPage.class);
        intent.putExtras(bundle);
        // With CLEAR_TOP and SINGLE_TOP, a StartPage already at the top of its task gets the
        // intent through onNewIntent instead of a new instance being made.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationname", notification.getTitle());
        // FLAG_ONE_SHOT lets this intent be fired only once. FLAG_UPDATE_CURRENT puts this
        // message's extras into a pending intent still held from an earlier message.
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The builder and the channel created below use the same channel id string, which ties
        // this notification to that channel on Android 8 and later.
        NotificationCompat.Builder notificationCompactBuilder = new NotificationCompat.Builder(this,getString(R.string.notification_channel_id));
        notificationCompactBuilder.setContentTitle(notification.getTitle());
        notificationCompactBuilder.setContentText(notification.getBody());
        notificationCompactBuilder.setAutoCancel(true);
        notificationCompactBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationCompactBuilder.setContentIntent(pendingIntent);
        notificationCompactBuilder.setContentInfo("Hello");
        notificationCompactBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification));
        notificationCompactBuilder.setColor(getResources().getColor(R.color.colorAccent));
        // The arguments are ARGB color, on milliseconds and off milliseconds: 1000 on and 300 off,
        // with the same color value as the channel light.
        notificationCompactBuilder.setLights(-65536, 1000, 300);
        notificationCompactBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        // For example, the third message handled by one instance shows number 3.
        int i = this.notificationCount + 1;
        this.notificationCount = i;
        notificationCompactBuilder.setNumber(i);
        notificationCompactBuilder.setSmallIcon(R.drawable.ic_notification);
        try {
            String picture = data.get("picture");
            // Null and empty values skip the download and keep the plain style.
            if (picture != null && !"".equals(picture)) {
                // The image is fetched synchronously before posting. A malformed URL throws
                // MalformedURLException, which is an IOException, so it is caught and the
                // notification goes out without a picture.
                InputStream in = new URL(picture).openConnection().getInputStream();
                // decodeStream returns null for data it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bitmap);
                style.setSummaryText(notification.getBody());
                notificationCompactBuilder.setStyle(style);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so these
            // settings take effect only when the channel is first made.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(-65536);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 makes each message replace the previous notification instead of stacking.
        notificationManager.notify(0, notificationCompactBuilder.build());

    }
}
