/*
 * send builds the full url and runs the task on the shared AppConfig2.executor, passing the url
 * and an optional body as the two task params. doInBackground POSTs JSON when a body is present,
 * otherwise it issues the connection's default GET, and it accepts only status 200. Any exception
 * becomes a null result with its text saved; onPostExecute then calls the error listener if one is
 * set, otherwise the result listener with null.
 */
package com.evrinex.valrinor.requests;

import android.app.Activity;
import android.os.AsyncTask;

import com.evrinex.valrinor.listeners.RequestErrorListener;
import com.evrinex.valrinor.listeners.RequestResultListener;
import com.evrinex.valrinor.util.AppConfig2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One REST call of the old app: send(host, url) GETs, send(host, url, body) POSTs a JSON body; a url
 * without a scheme is taken on the host. The reply body goes to the listener under tag (null on
 * failure, or to the error listener when one is set).
 */
public class ServerRequest extends AsyncTask<String, Void, String> {
    /**
     * Public and assigned by subclass constructors; the result listener receives it, and it stays
     * null unless set.
     */
    public String tag;
    protected final Activity activity;
    protected final RequestResultListener listener;
    private RequestErrorListener errorListener;
    private String error;

    public ServerRequest(Activity activity, RequestResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setErrorListener(RequestErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void send(String host, String url) {
        // The explicit null keeps the params array two long, so doInBackground can read params[1]
        // safely in bounds.
        executeOnExecutor(AppConfig2.executor, url(host, url), null);
    }

    public void send(String host, String url, String body) {
        executeOnExecutor(AppConfig2.executor, url(host, url), body);
    }

    static String url(String host, String url) {
        // Any url starting with "http", https included, is absolute. "/items?page=2" on host H
        // becomes H + "/items?page=2", with no slash added.
        return url.startsWith("http") ? url : host + url;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(params[0]).openConnection();
            if (params[1] != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(params[1].getBytes("UTF-8"));
                }
            }
            // Only exactly 200 counts; any other code, 201 or 204 included, becomes an error and
            // its body is not read.
            if (c.getResponseCode() != 200) throw new java.io.IOException("http " + c.getResponseCode() + " " + params[0]);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
                return b.toString("UTF-8");
            }
        } catch (Exception e) {
            // Stores the exception text for onPostExecute, which AsyncTask runs on the main thread
            // after this returns.
            error = String.valueOf(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result with no error listener still reaches the result listener as null; if the
        // listener is null too, nobody is told.
        if (result == null && errorListener != null) errorListener.onError(error);
        else if (listener != null) listener.setResult(result, tag);
    }
}
