/*
 * An AsyncTask that opens a progress dialog on the main thread, performs one HTTP request in the
 * background with the verb from method(), then closes the dialog and hands the body and its tag to
 * the callback. Subclasses override only method(). Any IOException is logged and becomes a null
 * result, which shows a toast instead of calling the callback.
 */
package com.evrinex.valrinor.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.callback.RequestCallback;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a JSON body to the SSO host off the main thread; params are (content type, url, body, tag), a url
 * starting with "/" is taken relative to AppSettings.ssoHost. The reply body, error replies included, goes
 * to the callback with the tag; no reply at all shows the no-connection toast.
 */
public class PostRequest extends AsyncTask<String, Void, String> {
    /**
     * Must be set before execute, because onPreExecute reads it.
     */
    public boolean showDialog = true;
    private final RequestCallback callback;
    private final Activity activity;
    private ProgressDialog dialog;
    private String tag;

    public PostRequest(RequestCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    protected String method() {
        return "POST";
    }

    @Override
    protected void onPreExecute() {
        // No dialog while the activity is finishing; dialog then stays null and onPostExecute
        // skips the dismiss.
        if (showDialog && !activity.isFinishing()) dialog = ProgressDialog.show(activity, null, activity.getString(R.string.sso_waiting));
    }

    @Override
    protected String doInBackground(String... p) {
        // The tag is always the last param, so both the three-param GET form and the four-param
        // body form find it.
        tag = p[p.length - 1];
        try {
            // Index 0 is the content type and 1 the url. A body at index 2 is read only when more
            // than three params came, so a GET's (type, url, tag) sends no body.
            return send(method(), p[1], p[0], p.length > 3 ? p[2] : null);
        } catch (IOException e) {
            LogUtils.logException(activity, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // An empty reply body is "", not null, so it still reaches the callback; only an exception
        // leads to the toast.
        if (result == null) Toast.makeText(activity, R.string.noconn, Toast.LENGTH_SHORT).show();
        else callback.setResult(result, tag);
    }

    static String send(String method, String url, String contentType, String body) throws IOException {
        // A relative url is prefixed with the host: "/users/me" becomes ssoHost + "/users/me". A
        // full url is used as is.
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("/") ? AppSettings.ssoHost + url : url).openConnection();
        try {
            c.setRequestMethod(method);
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setRequestProperty("Content-Type", contentType);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            // Status 400 and above read the error stream, so the server's error body also reaches
            // the callback. getErrorStream can return null, and the loop's null check then yields
            // an empty string.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; in != null && (n = in.read(b)) > 0; ) out.write(b, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including exceptions thrown while writing or reading.
            c.disconnect();
        }
    }
}
