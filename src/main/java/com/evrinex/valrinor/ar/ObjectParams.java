/*
 * Holds the ARCore anchor, scale and turn direction of one placed model, and turns the model by
 * replacing its anchor. Each turn reads the current pose, composes a rotation in the anchor's
 * local frame, creates a new anchor from the Session at the result, and detaches the previous
 * anchor, which is kept in lastAnchor. The two-argument constructor keeps a horizontal placement.
 * The Session constructor first tilts the anchor upright.
 */
package com.evrinex.valrinor.ar;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;

public class ObjectParams {

    public float scale;

    public Anchor mAnchor;
    public Anchor lastAnchor;
    /**
     * The step quaternions use sin and cos of rotateStep directly, not of half of it, so each call
     * turns the model by 0.02π rad (3.6 degrees).
     */
    public static float rotateStep = (float)Math.PI * 0.01F;
    public static float rotateStepSin = (float)Math.sin(rotateStep);
    public static float rotateStepCos = (float)Math.cos(rotateStep);

    public boolean isHorizontal = true;
    public ObjectParams(float scale, Anchor anchor) {
        this.scale = scale;
        mAnchor = anchor;
        isHorizontal = true;
    }

    public ObjectParams(float scale, Anchor anchor, Session session) {
        this.scale = scale;
        mAnchor = anchor;
        // Passing -1 always selects the negative tilt branch of initRotateVerticle.
        initRotateVerticle(session, -1);
        isHorizontal = false;
    }

    public float rotate;

    /**
     * Only the sign of rotate matters: a positive value turns one step about local Y, and zero or
     * a negative value turns one step the other way. mAnchor must be non-null.
     */
    public void setRotate(Session session, float rotate) {
        this.rotate = rotate;

        Pose pose = mAnchor.getPose();
        Pose local1;
        if (rotate>0) {
            local1 = Pose.makeRotation(0f, rotateStepSin, 0f, rotateStepCos);
        } else {
            local1 = Pose.makeRotation(0f, - rotateStepSin, 0f, rotateStepCos);
        }

        lastAnchor = mAnchor;
        mAnchor = session.createAnchor(pose.compose(local1));
        lastAnchor.detach();
    }

    public final double VERTICAL_DEGREE = 0.36959913571644626;
    public final Pose VERTICAL_OFFSET_DEFAULT = Pose.makeRotation(0f, 0f, -(float) Math.sin(VERTICAL_DEGREE), (float) Math.cos(VERTICAL_DEGREE));

    /**
     * sin and cos of π/4 give a quarter turn about local X, with its sign set by rotate. The
     * negative case adds a further fixed turn about Z from VERTICAL_OFFSET_DEFAULT.
     */
    public void initRotateVerticle(Session session, float rotate) {
        this.rotate = rotate;
        Pose offset;
        Pose pose = mAnchor.getPose();
        if (rotate > 0) {
            offset = Pose.makeRotation((float)Math.sin(Math.PI * 0.25), 0f, 0f, (float)Math.cos(Math.PI * 0.25));
        } else {
            offset = Pose.makeRotation(-(float)Math.sin(Math.PI * 0.25), 0f, 0f, (float)Math.cos(Math.PI * 0.25));
            offset = offset.compose(VERTICAL_OFFSET_DEFAULT);
        }

        lastAnchor = mAnchor;
        mAnchor = session.createAnchor(pose.compose(offset));
        lastAnchor.detach();
    }

    /**
     * Steps the same way as setRotate, but about local Z.
     */
    public void setRotateVerticle(Session session, float rotate) {
        this.rotate = rotate;

        Pose pose = mAnchor.getPose();
        Pose local1;
        if (rotate>0) {
            local1 = Pose.makeRotation(0f, 0f, rotateStepSin, rotateStepCos);
        } else {
            local1 = Pose.makeRotation(0f, 0f, - rotateStepSin, rotateStepCos);
        }

        lastAnchor = mAnchor;
        mAnchor = session.createAnchor(pose.compose(local1));
        lastAnchor.detach();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Pose getPose() {
        return mAnchor.getPose();
    }

    public Anchor getAnchor() {
        return mAnchor;
    }

    /**
     * The old anchor is detached, so callers must not use it afterwards; mAnchor must already be
     * set.
     */
    public void setAnchor(Anchor anchor) {
        lastAnchor = mAnchor;
        mAnchor = anchor;
        lastAnchor.detach();
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

}
