/*
 * Handles push messages that the GCM broadcast receiver passes on. For an ordinary message with an
 * "android_url" extra, it parses that value as an integer and posts a system notification. Tapping
 * the notification opens MainActivity with that id and the "android_title" text. The "sound_type"
 * extra picks the default sound or one of two bundled sounds. The receiver is told that handling
 * is complete whatever the message type.
 */
package asia.peoplenews.pnnews;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

    public static final int NOTIFICATION_ID = 1;

    NotificationCompat.Builder builder;

    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Only a non-empty bundle is examined; an empty one goes straight to the completion call.
        if (!extras.isEmpty()) {

            String nid = extras.getString("android_url");
            String soundtype = extras.getString("sound_type");
            String title = extras.getString("android_title");

            // Send-error and deleted notices are ignored, so only ordinary messages produce a
            // notification.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
		        } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
		        } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                if (nid != null) {
                    sendNotification(nid, soundtype, title);
                }

                else if (nid != null) {
                    sendNotification(nid, soundtype, title);
                }

                Log.d("Received", "Received: " + extras.toString());
            }

        }
        // Reached on every path, after any notification is posted, to tell the receiver that this
        // intent is finished.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String vid, String soundtype, String title) {
        int id;
        try {
            // The parsed value serves as both the notification id and the PendingIntent request
            // code, e.g. " 42 " trims to 42; a value such as "abc" logs a warning and posts
            // nothing.
            id = Integer.parseInt(vid.trim());
        } catch (NumberFormatException e) {
            Log.w("GcmIntentService", "Invalid notification id: " + vid);
            return;
        }

        // Application's Icon
        int icon = R.drawable.pn80;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification(icon, title, when);

        // String Application Name
        String appname = getString(R.string.app_name);

        // Intent Main Activity
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.putExtra("vid", id);
        notificationIntent.putExtra("title", title);

        // With the id as request code and FLAG_UPDATE_CURRENT, a later message with the same id
        // refreshes the extras of the existing PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(this, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setLatestEventInfo(getApplicationContext(), appname, title, intent);

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Log.d("sound", "sound" + soundtype);

        // null, "0" and any unknown value get the default sound, while "1" and "2" pick raw
        // resources, matched ignoring case; vibration is added in every case below.
        if (soundtype == null || soundtype.equalsIgnoreCase("0"))
            notification.defaults |= Notification.DEFAULT_SOUND;

        else if (soundtype.equalsIgnoreCase("1"))
            notification.sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.green);
        else if (soundtype.equalsIgnoreCase("2"))
            notification.sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.red);
        else
            notification.defaults |= Notification.DEFAULT_SOUND;

        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Reusing an id replaces the shown notification instead of adding another.
        notificationManager.notify(id, notification);
    }

}
