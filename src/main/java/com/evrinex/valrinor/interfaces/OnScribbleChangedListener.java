package com.evrinex.valrinor.interfaces;

/**
 * This interface is implemented by classes that need to be notified when the scribble is changed.
 */

public interface OnScribbleChangedListener {
	/**
	 * Carries no details; implementers must read the scribble state themselves.
	 */
	public void onScribbleChange();
}
