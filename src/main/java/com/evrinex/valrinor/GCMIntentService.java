/*
 * Receives push messages and turns each into one status-bar notification. onMessage reads key,
 * args, data and url either from a JSON string in the "mp_message" extra or straight from the
 * extras, maps the key to a message text and a notify type, and builds the intent the notification
 * opens: type 2 opens the url directly, while every other type opens SplashScreenActivity with a
 * GCMInfoBean carrying the type and url. parseArgs and buildNotificationTag decode the array
 * strings. onRegistered records the registration id in AppSettings and raises a flag when it
 * differs from the id last stored as sent.
 */
package com.evrinex.valrinor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.DebugLog;
import com.evrinex.valrinor.util.GCMInfoBean;
import com.google.android.gcm.GCMBaseIntentService;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GCM Intent Service
 *
 */
public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID"); // GCM sender id
    }

    @Override
    protected void onError(Context context, String error) {

        DebugLog.log("GCM", "ERROR: " + error);
    }


    @Override
    protected void onMessage(Context context, Intent intent) {
        DebugLog.log("GCM", "Received new GCM message from Server!\n" + intent + " and extras: " + intent.getExtras());

        try {

            SharedPreferences prefs = AppUtils.getPreferences(GCMIntentService.this);
            // Notifications are on unless the "showNotification" preference is false; when it is
            // off, the message is only logged.
            if (prefs.getBoolean("showNotification", true)) {

                String key = null;
                String args_str = null;
                String data_str = null;
                String url = null;

                // mp_message carries all four fields as one JSON object, and getString throws
                // JSONException when any field is absent, which ends in the outer catch.
                if (intent.getExtras().containsKey("mp_message")) {
                    String mp_message = intent.getExtras().getString("mp_message");
                    JSONObject my_json = new JSONObject(mp_message);

                    key = my_json.getString("key");
                    args_str = my_json.getString("args");
                    data_str = my_json.getString("data");
                    url = my_json.getString("url");


                } else {
                    Bundle extras = intent.getExtras();

                    // Read this way, a missing field is null.
                    key = extras.getString("key");
                    args_str = extras.getString("args");
                    data_str = extras.getString("data");
                    url = extras.getString("url");
                }

                String title = null;
                String message = null;
                int notifyType = -1;

                // A null key, or a key matching none of the branches, leaves notifyType at -1, so
                // the switch below returns without notifying.
                if (key != null) {

                    // Quoted values (a JSON array) may hold commas; unquoted lists are split at the commas.
                    String args[] = args_str.trim().startsWith("[\"") ? parseArgs(args_str)
                            : args_str.replace("[", "").replace("]", "").split(",");
                    // Example: data_str ["42","3"] loses its brackets and splits into "42" and "3"
                    // with their double quotes kept, which is why later code strips quotes or
                    // compares against quoted values.
                    String data[] = data_str.replace("[", "").replace("]", "").split(",");

                    title = context.getString(R.string.app_name);

                    if (key.equals("MESSAGE_GENERAL_NOTIFICATION")) {
                        message = args[0];
                        // An empty url counts as none: type 1 with a null url goes through the
                        // splash screen, while a non-empty url gives type 2 and is opened itself.
                        if (url == null || url.equals("")) {
                            notifyType = 1;
                            url = null;
                        } else {
                            notifyType = 2;
                        }
                    }
                    else if (key.equals("MESSAGE_ASSET_REUSED")) {
                        message = context.getString(R.string.gcm_notification_asset_reused, args[0], args[1]);
                        // For these keys url holds a tag built from data rather than an address.
                        url = buildNotificationTag(data);
                        notifyType = 4;
                    }
                    else if (key.equals("MESSAGE_COMMENT")) {
                        message = context.getString(R.string.gcm_notification_comment, args[0], args[1]);
                        url = buildNotificationTag(data);
                        notifyType = 6;
                    }
                    else if (key.equals("MESSAGE_COMMENT_UPDATE")) {
                        message = context.getString(R.string.gcm_notification_comment_updated, args[0], args[1]);
                        url = buildNotificationTag(data);
                        notifyType = 6;
                    }
                    else if (key.equals("MESSAGE_FEATURED")) {
                        message = context.getString(R.string.gcm_notification_featured, args[0]);
                        url = buildNotificationTag(data);
                        notifyType = 4;
                    }
                    else if (key.equals("MESSAGE_PUBLISHED_ASSET")) {
                        message = context.getString(R.string.gcm_notification_published_asset, args[0], args[1]);
                        url = buildNotificationTag(data);
                        notifyType = 4;
                    }
                    else if (key.equals("MESSAGE_FOLLOW")) {
                        message = context.getString(R.string.gcm_notification_follow, args[0]);
                        // MESSAGE_FOLLOW takes data[0] and MESSAGE_LIKED_ASSET takes data[1] as
                        // the url, with quotes stripped; a shorter data array throws, and no
                        // notification is shown.
                        url = data[0].replace("\"", "");
                        notifyType = 7;
                    }
                    else if (key.equals("MESSAGE_LIKED_ASSET")) {
                        message = context.getString(R.string.gcm_notification_liked, args[0], args[1]);
                        url = data[1].replace("\"", "");
                        notifyType = 7;
                    }
                    else if (key.equals("MESSAGE_PRO")) {
                        message = context.getString(R.string.gcm_notification_pro, args[0].replace("\"", ""));
                        url = data[0].replace("\"", "");
                        notifyType = 5;
                    }
                }

                GCMInfoBean gcmInfo = new GCMInfoBean();
                gcmInfo.setNotifyType(notifyType);
                gcmInfo.setUrl(url);

                Intent notificationIntent;

                // -1: nothing to notify; 2: open the URL in a browser; others go through the splash screen
                switch (notifyType) {
                    case -1: {
                        return;
                    }
                    case 2:
                        notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        break;
                    default:
                        notificationIntent = new Intent(context, SplashScreenActivity.class);
                        // The extra's key is the package name plus ".GCMInfo", so a package "a.b"
                        // gives "a.b.GCMInfo".
                        notificationIntent.putExtra(context.getApplicationContext().getPackageName() + ".GCMInfo", gcmInfo);
                        break;
                }

                if (title != null && message != null) {

                    VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Request code 0 with FLAG_UPDATE_CURRENT means that when a new intent matches
                    // an earlier one apart from its extras, the existing PendingIntent is reused
                    // and its extras are replaced with the newest ones.
                    PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT, pending);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "app");

                    builder
                            .setContentIntent(pending)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(message);

                    NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = builder.getNotification();
                    // The fixed id 22 makes each new notification replace the one before instead
                    // of stacking.
                    notifyManager.notify(22, notification);
                    VdsAgent.onNotify(notifyManager, 22, notification);
                }

            }
        } catch (Exception e) {
            // Any exception, from a JSON parse error to a short args or data array, ends here: the
            // trace is printed and no notification is posted.
            e.printStackTrace();
        }
    }

    /**
     * Parse the GCM message arguments array
     */
    private String[] parseArgs(String args_str) throws JSONException {
        // Example: ["a, b","c"] yields {"a, b", "c"}, keeping the comma that a plain split would
        // cut on.
        JSONArray array = new JSONArray(args_str);
        String[] args = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            args[i] = array.optString(i);
        }
        return args;
    }

    /**
     * Build GCM notification tag
     */
    private String buildNotificationTag(String[] data) {

        String tag = "";

        // A null array, or one with fewer than two elements, gives an empty tag.
        if (data != null && data.length > 1) {

            // module
            String module = "1";

            // Only the quoted values "3" and "2" choose their module, and anything else stays "1";
            // for example, data {"\"42\"", "\"3\""} gives "42___3", and {"\"42\"", "\"9\""} gives
            // "42___1".
            if (data[1].equals("\"3\""))
                module = "3";
            else if (data[1].equals("\"2\""))
                module = "2";

            // data + "___" + module
            tag = data[0].replace("\"", "") + "___" + module;
        }

        return tag;
    }

    @Override
    protected void onRegistered(Context context, String registrationID) {

        DebugLog.log("GCM", "Received: registrationId = " + registrationID);

        // The id is stored before the empty check, so a null or empty id also replaces the stored
        // value.
        AppSettings.gcmRegistrationId = registrationID;

        // skip when the id is null/empty
        if (registrationID == null || registrationID.equals(""))
            return;

        // check if the id differs from the one that was last sent
        SharedPreferences prefs = AppUtils.getPreferences(context.getApplicationContext());
        String last_post_id = prefs.getString("gcm_reg_sent", "");

        // Only the flag is set: this method reads "gcm_reg_sent" but never writes it.
        if (!last_post_id.equals(registrationID)) {
            AppSettings.getInstance().gcmRegChanged = true;
        }
    }

    @Override
    protected void onUnregistered(Context context, String arg1) {

    }

}
