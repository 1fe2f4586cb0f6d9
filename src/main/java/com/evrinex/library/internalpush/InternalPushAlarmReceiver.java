/*
 * Turns a scheduled alarm broadcast into a notification that opens SplashScreenActivity. The
 * alarm's "type" extra chooses the strings and the analytics event. It is also passed on to the
 * splash screen as "fromReminder" and used as the notification id. A false "showNotification"
 * preference suppresses everything, and any exception, such as an intent without extras, is
 * printed with no notification shown.
 */
package com.evrinex.library.internalpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.evrinex.library.AppResources;
import com.evrinex.library.SplashScreenActivity;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.FeatureToggles;

/**
 * Shows the reminder notification for an alarm set by ValrinorBootReceiver.
 */
public class InternalPushAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			SharedPreferences pref = FeatureToggles.getPreferences(context);
			// A missing preference counts as enabled.
			boolean showNotification = pref.getBoolean("showNotification", true);
			if ( showNotification ) {
				int type = intent.getExtras().getInt("type");
				int title = 0;
				int text = 0;
				// Type 1 is the first reminder; 2 or any other value gets the long-time-no-see
				// text.
				switch(type) {
				case 1:
					title = AppResources.string.internal_push_first_reminder_title;
					text = AppResources.string.internal_push_first_reminder_text;
					Analytics.trackEvent("push notification internal short time showed");
					break;
				default:
					title = AppResources.string.internal_push_long_time_no_see_reminder_title;
					text = AppResources.string.internal_push_long_time_no_see_reminder_text;
					Analytics.trackEvent("push notification internal long time showed");
					break;
				}
				Intent pushIntent = new Intent(context, SplashScreenActivity.class);
				pushIntent.putExtra("fromReminder", type);
				// Both types share request code 0, and FLAG_UPDATE_CURRENT rewrites the extras of
				// an existing matching PendingIntent, so tapping an older notification delivers
				// the newest "fromReminder" value.
				PendingIntent notifyIntent = PendingIntent.getActivity(
						context, 0, pushIntent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationCompat.Builder builder =
						new NotificationCompat.Builder(
								context);
				builder.a(notifyIntent)
				.a(true)
				.a(AppResources.drawable.ic_launcher)
				.a(context.getString(title))
				.b(context.getString(text));
				NotificationManager notificationManager = (NotificationManager) context.getSystemService (Context.NOTIFICATION_SERVICE);
				// Using the type as the id lets one notification of each type exist at once; a
				// repeat of a type replaces its earlier notification.
				notificationManager.notify(type, builder.b());	
			}
		  } catch( Exception e ) {
			  e.printStackTrace();
		  }
	}
	
}
