package asia.peoplenews.pnnews;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands each push message to GcmIntentService, holding a wake lock until the service completes it.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		startWakefulService(context, intent.setClass(context, GcmIntentService.class));
	}
}
