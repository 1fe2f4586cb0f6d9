/*
 * Holds a background bitmap together with a local path, an optional URL and a version number. The
 * two getters at the end return the same bitmap and path as getBackground and getPath.
 */
package com.evrinex.valrinor.util;

import android.graphics.Bitmap;

public class State {

    public int m_version;
    public String m_url;
    public String m_path;
    public int m_currentVersion = 1;
    public Bitmap m_background;

    public State(Bitmap b) {
        super();
        // m_currentVersion is already 1 when the constructor body runs, so version is 2 here.
        int version = getCurrentVersion()+1; // always increase from the current version regardless if this version is referred or not
        new State(Constants.getLocalName(version),null, version, b);
        // The path is the local name that Constants derives from that version.
        m_path = Constants.getLocalName(version);
        m_url = null;
        m_version = version;
        m_background = b;
    }


    public State(String path, String url, int version, Bitmap b) {
        m_path = path;
        m_url = url;
        m_version = version;
        m_background = b;
    }

    public Bitmap getBackground() {
        return m_background;
    }

    public String getPath() {
        return m_path;
    }

    public int getCurrentVersion() {
        return m_currentVersion;
    }
    
    public  Bitmap getCurrentBackgroundBitmap() {
        return  getBackground();
    }

    public  String getInitialBackground() {
        return getPath();
    }

}
