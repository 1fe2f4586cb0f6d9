package com.evrinex.valrinor.interfaces;

/**
 * This interface is notified when the number of fingers on the screen changes.
 */
public interface FullscreenNumFingersListener {
	/**
	 * numFingers is the new count, reported only when the count changes.
	 */
	public void onNumFingersChanged(int numFingers);
}
