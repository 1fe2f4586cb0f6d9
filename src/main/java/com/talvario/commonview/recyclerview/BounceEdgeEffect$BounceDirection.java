/*
 * Names the four edges from which an overscroll can bounce back.
 */
package com.talvario.commonview.recyclerview;

/**
 * 回弹方向
 */
public enum BounceEdgeEffect$BounceDirection {
    TOP, BOTTOM, LEFT, RIGHT
}
