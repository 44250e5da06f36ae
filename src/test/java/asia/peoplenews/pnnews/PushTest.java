/*
 * Exercises the push path: a broadcast with the receive action must start GcmIntentService, as
 * GcmBroadcastReceiver does, and the test then runs that service. The service must post a
 * notification keyed by the trimmed numeric android_url, whose tap reopens MainActivity with vid.
 * sound_type chooses a raw sound or the default sound. Deleted-message types, non-numeric ids and
 * missing ids post nothing.
 */
package asia.peoplenews.pnnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Broadcasts a push message and runs the service that the receiver starts with it. */
	void push(String url, String title, String sound, String type) {
		// The id goes in android_url, the text in android_title and the sound choice in
		// sound_type. With message_type left out, GoogleCloudMessaging reads the message as
		// MESSAGE_TYPE_MESSAGE.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("android_url", url).putExtra("android_title", title).putExtra("sound_type", sound);
		if (type != null) {
			message.putExtra("message_type", type);
		}
		app.sendBroadcast(message);
		// Delivers the queued broadcast, so the receiver runs before the started service is read.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		// The service is created and then handles the intent directly, so the handling finishes
		// before the checks that follow.
		Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
		// The wake lock that the wakeful start took must no longer be held once the service has
		// handled the intent.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertFalse(lock.isHeld());
	}

	@Test
	public void messagePostsNotificationThatOpensTheNews() {
		// The id is trimmed to 42, and sound_type 1 selects the raw sound green.
		push(" 42 ", "Flood news", "1", null);
		Notification notification = shadowOf(notifications).getNotification(42);
		assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Flood news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.green, notification.sound.toString());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(42, tap.getIntExtra("vid", 0));

		// A non-numeric id posts nothing, so only the first notification remains.
		push("abc", "Bad id", "1", null);
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void soundFollowsSoundType() {
		// sound_type 2 selects the raw sound red; a missing or unknown value leaves the sound null
		// and sets the default-sound flag instead.
		push("1", "t", "2", null);
		push("2", "t", null, null);
		push("3", "t", "9", null);
		assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.red, shadowOf(notifications).getNotification(1).sound.toString());
		for (int id = 2; id <= 3; id++) {
			Notification notification = shadowOf(notifications).getNotification(id);
			assertNull(notification.sound);
			assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
		}
	}

	@Test
	public void otherMessagesPostNothing() {
		// The deleted-messages type posts nothing even with a valid id, and a message without
		// android_url posts nothing either.
		push("5", "t", "0", GoogleCloudMessaging.MESSAGE_TYPE_DELETED);
		push(null, "t", "0", null);
		assertEquals(0, shadowOf(notifications).size());
	}
}
