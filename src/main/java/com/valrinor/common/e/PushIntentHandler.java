package com.valrinor.common.e;

import android.app.Activity;
import android.content.Intent;
import com.evrinex.valrinor.HomeActivity;

/** The same handler (obfuscated name); the two-argument form hands a push intent to the running home screen. */
public class PushIntentHandler extends com.valrinor.common.push.PushIntentHandler {
    public static void handle(Activity activity, Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        Intent home = new Intent(activity, HomeActivity.class);
        home.putExtras(intent.getExtras());
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(home);
    }
}
