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

import com.google.firebase.messaging.FirebaseMessagingService;

import frames.photoframe.animalframe.R;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import unnamed.MathUtils;
import unnamed.od;
import unnamed.qd;
import unnamed.t47;
import unnamed.ua;
import unnamed.w47;

/**
 * Posts a notification for each incoming message. It uses the message's notification part and an
 * optional picture URL from the data payload.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public int notificationCount;


    public MyFirebaseMessagingService() {
        this.notificationCount = 0;
    }

    /**
     * Each new token replaces the previous one under key "fb" in the "_" preferences file.
     */
    public void h(String token) {
        Log.e("newToken", token);
        getSharedPreferences("_", 0).edit().putString("fb", token).apply();
    }


    /**
     * The notification part and data map are built from the raw bundle only when still unset, so
     * later reads reuse them.
     */
    public void f(w47 remoteMessage) {
        if (remoteMessage.m == null && t47.l(remoteMessage.k)) {
            remoteMessage.m = new w47.a(new t47(remoteMessage.k), null);
        }
        w47.a notification = remoteMessage.m;
        if (remoteMessage.l == null) {
            // Collect the data payload, leaving out the reserved keys
            Bundle remoteMessageBundle = (Bundle) remoteMessage.k;
            ua dataMap = new ua();
            Iterator it = remoteMessageBundle.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = remoteMessageBundle.get(key);
                // Values that are not strings are dropped along with the reserved keys.
                if ((value instanceof String) && (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key"))) {
                    dataMap.put(key, (String) value);
                }
            }
            remoteMessage.l = dataMap;
        }
        Map data = remoteMessage.l;

        Log.e("kkk", MathUtils.newBuilder("").append(remoteMessage.k.getString("from")).toString());
        // A message without a notification part throws here and posts nothing.
        Objects.requireNonNull(notification);
        Bundle bundle = new Bundle();
        // The picture URL is also passed to StartPage in the extras, and is null when absent.
        bundle.putString("picture", (String) data.get("picture"));


        Intent intent = new Intent(this, StartPage.class);
        intent.putExtras(bundle);
        intent.setFlags(603979776);
        intent.putExtra("notificationname", notification.a);
        // FLAG_ONE_SHOT lets this intent be fired only once.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        qd notificationCompactBuilder = new qd(this,getString(R.string.notification_channel_id));
        notificationCompactBuilder.e(notification.a);
        notificationCompactBuilder.d(notification.b);
        notificationCompactBuilder.c(true);
        notificationCompactBuilder.h(RingtoneManager.getDefaultUri(2));
        notificationCompactBuilder.g = activity;
        notificationCompactBuilder.i = qd.b("Hello");
        notificationCompactBuilder.f(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification));
        notificationCompactBuilder.p = getResources().getColor(R.color.colorAccent);
        notificationCompactBuilder.g(-65536, 1000, 300);
        notificationCompactBuilder.t.defaults = 2;
        // The counter lives in this service instance, so it restarts at 1 whenever the service is
        // recreated.
        int i = this.notificationCount + 1;
        this.notificationCount = i;
        notificationCompactBuilder.j = i;
        notificationCompactBuilder.t.icon = R.drawable.ic_notification;
        try {
            String picture = (String) data.get("picture");
            if (picture != null && !"".equals(picture)) {
                // The picture is downloaded before posting. A malformed URL or failed download is
                // an IOException and leaves the notification without the picture.
                Bitmap bitmap = BitmapFactory.decodeStream(new URL(picture).openConnection().getInputStream());
                od style = new od();
                style.d = bitmap;
                style.b = qd.b(notification.b);
                style.c = true;
                notificationCompactBuilder.i(style);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on. The channel is created again on every
        // message.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", 3);
            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(-65536);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        // Fixed id 0 means each new notification replaces the previous one, so only the latest is
        // shown.
        notificationManager.notify(0, notificationCompactBuilder.a());

    }
}
