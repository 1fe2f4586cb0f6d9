/*
 * Shares through the system chooser and learns which app was picked from a broadcast the chooser
 * sends back to SharedTargetChooserBroadcastReceiver.
 */
package com.valrinor.talvario.helpers.platform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.dialolgs.ShareHelper;
import com.talvario.base.utils.ActivityHelper;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class LollipopMR1 extends Lollipop {
    public void share(Activity ac, Intent intent) {
        Intent intentPending = new Intent(ac, SharedTargetChooserBroadcastReceiver.class);
        intentPending.setAction(Intent.ACTION_SEND);
        intentPending.setType("text/plain");

        // The pending intent is mutable so the system can add EXTRA_CHOSEN_COMPONENT to it;
        // request code 101 identifies this broadcast.
        PendingIntent sender = PendingIntent.getBroadcast(ac, 101, intentPending, PendingIntent.FLAG_MUTABLE);
        Intent chooser = Intent.createChooser(intent, ac.getResources().getString(R.string.share_using), sender.getIntentSender());
        ac.startActivity(chooser);
    }

    public static class SharedTargetChooserBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 在分享列表上，根据用户的选择来执行正确的动作
            if (intent.getExtras() == null) {
                return;
            }

            // If the extra is missing or is not a ComponentName, handling ends silently.
            Object target = intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
            if (target == null || !(ComponentName.class.isInstance(target))) {
                return;
            }

            ComponentName comp = (ComponentName) target;
            // The receiver has no activity of its own, so it uses the current one and does nothing
            // if there is none; it passes its broadcast intent, not the intent that was shared.
            Activity ac = ActivityHelper.getCurrentActivity();
            if (ac != null) {
                ShareHelper.share(comp.getPackageName(), ac, intent, false);
            }
        }
    }
}
