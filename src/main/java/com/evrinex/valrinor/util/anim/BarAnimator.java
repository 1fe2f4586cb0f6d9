package com.evrinex.valrinor.util.anim;

/** The top and bottom bar slides of the app design image pager. */
public class BarAnimator extends ViewAnimUtils {
}
