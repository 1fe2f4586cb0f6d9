// Stand-in for the maker's Agoo push SDK (not served): turns a received push payload into an intent for the app's message service.
package org.android.agoo.control;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AgooFactory {
    private Context context;

    public void init(Context context, NotifManager notifManager, Object messageService) { this.context = context; }

    public void msgRecevie(byte[] data, String source, Object extra) {
        if (context == null || data == null) return;
        String text = new String(data, StandardCharsets.UTF_8), id = String.valueOf(text.hashCode()), body = text;
        try {
            JSONObject o = new JSONObject(text);
            id = o.optString("id", o.optString("i", id));
            if (o.has("body") || o.has("b")) body = o.optString("body", o.optString("b"));
        } catch (Exception ignored) {}
        String service = com.taobao.agoo.TaobaoRegister.receiveService();
        if (service == null) { Log.w("Agoo", "no message service set"); return; }
        Intent i = new Intent(com.taobao.agoo.TaobaoBaseIntentService.ACTION_MESSAGE).setClassName(context, service)
                .putExtra("id", id).putExtra("body", body).putExtra("source", source);
        try { context.startService(i); } catch (Exception e) { Log.w("Agoo", "cannot deliver message", e); }
    }
}
