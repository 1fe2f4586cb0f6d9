// Stand-in for ARCore (not served): a fixed pose in the world.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;
    private boolean detached;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public void detach() {
        detached = true;
    }
}
