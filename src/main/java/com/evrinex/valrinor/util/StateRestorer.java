package com.evrinex.valrinor.util;

import android.app.Activity;
import android.os.Bundle;

/** Saves and brings back the stream paging state across an activity's recreation. */
public class StateRestorer {
    /** With a bundle holding saved state, restores it into StreamState; otherwise writes the state into it. */
    public static void restore(Bundle state, Activity activity) {
        if (state == null) return;
        StreamState s = StreamState.getInstance();
        if (state.containsKey("streamLoadedCount")) {
            s.loadedCount = state.getInt("streamLoadedCount");
            s.position = state.getInt("streamPosition");
        } else {
            state.putInt("streamLoadedCount", s.loadedCount);
            state.putInt("streamPosition", s.position);
        }
    }
}
