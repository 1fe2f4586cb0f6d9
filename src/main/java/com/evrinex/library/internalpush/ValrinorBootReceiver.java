/*
 * Schedules the reminder alarms that InternalPushAlarmReceiver turns into notifications, counting
 * from the stored last-open time. The first reminder (type 1) is set only while the open count is
 * at most 1, and the long-time reminder (type 2) is set every time. Delays are read from
 * preferences in seconds, with defaults, and any failure is printed and skips the remaining
 * scheduling.
 */
package com.evrinex.library.internalpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evrinex.library.util.FeatureToggles;

public class ValrinorBootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			SharedPreferences pref = FeatureToggles.getPreferences(context.getApplicationContext());
			long NumberOfOpens = pref.getLong("num_o", 0);
			// When no last-open time is stored, the current time is used as the base.
			long LastOpenTime = pref.getLong("last_o", System.currentTimeMillis());
			// Delays are in seconds. With the defaults, 1000*172800 ms places the first reminder
			// two days after the last open and 1000*2592000 ms places the long one thirty days
			// after. The delays are long, so the multiplication does not overflow int.
			long FirstReminderOpenDelay = pref.getLong("reminder_first_open_delay", 172800);
			long LongTimeReminderDelay = pref.getLong("reminder_long_time_delay", 2592000);
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			if ( NumberOfOpens <= 1 ) {
				Intent alarmIntent = new Intent(context.getApplicationContext(), InternalPushAlarmReceiver.class);
				alarmIntent.putExtra("type", 1);
				// Distinct request codes 1 and 2 keep the two alarms apart, and setting an alarm
				// again for a matching PendingIntent replaces the earlier one instead of adding a
				// second.
				PendingIntent MyPIFirst = PendingIntent.getBroadcast(
						context.getApplicationContext(), 1, alarmIntent,
						android.app.PendingIntent.FLAG_CANCEL_CURRENT);
				alarmManager.set(AlarmManager.RTC_WAKEUP, LastOpenTime + 1000*FirstReminderOpenDelay, MyPIFirst);
			}
			Intent longTimeAlarmIntent = new Intent(context.getApplicationContext(), InternalPushAlarmReceiver.class);
			longTimeAlarmIntent.putExtra("type", 2);
			PendingIntent MyPILongTime = PendingIntent.getBroadcast(
					context.getApplicationContext(), 2, longTimeAlarmIntent,
					android.app.PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.set(AlarmManager.RTC_WAKEUP, LastOpenTime + 1000*LongTimeReminderDelay, MyPILongTime);
		 } catch( Exception e ) {
			 e.printStackTrace();
		 }
	}

}
