package com.evrinex.valrinor.interfaces;

/**
 * This interface is implemented by the calling activity, to catch the results and pass them to 
 * next activity
 */

public interface Changeable {
	
	/**
	 * results arrives as Object, so implementers must cast it themselves, guided by sender.
	 */
	public void setResult(Object results, String sender);

}
