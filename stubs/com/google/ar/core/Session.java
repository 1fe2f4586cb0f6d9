// Stand-in for ARCore (not served): an AR session; none can start here (see ArCoreApk).
package com.google.ar.core;

import android.content.Context;

public class Session {
    public Session(Context context) {
        throw new UnsupportedOperationException("ARCore is not available on this device");
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
