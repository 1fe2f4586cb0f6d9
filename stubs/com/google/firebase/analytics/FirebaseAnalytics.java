// Stand-in for Firebase Analytics (not served): events are kept in memory, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    private Bundle defaults = new Bundle();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaults = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    /** Records the event with the default parameters under its own. */
    public void logEvent(String name, Bundle params) {
        Bundle b = new Bundle(defaults);
        if (params != null) b.putAll(params);
        events.add(Pair.create(name, b));
        Log.d("FirebaseAnalytics", "event " + name + " " + b);
    }

    /** The events logged so far (the stand-in's memory), oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
