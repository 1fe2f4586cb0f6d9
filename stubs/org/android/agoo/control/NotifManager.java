// Stand-in for the maker's Agoo push SDK (not served): would report a third-party push token; kept locally.
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

public class NotifManager {
    private Context context;

    public void init(Context context) { this.context = context; }

    public void reportThirdPushToken(String token, String type) {
        if (context != null) context.getSharedPreferences("agoo", Context.MODE_PRIVATE).edit().putString("token_" + type, token).apply();
        Log.d("Agoo", "third push token (" + type + ") kept locally");
    }
}
