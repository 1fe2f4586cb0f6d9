package com.evrinex.valrinor.interfaces;

/**
 * This interface is implemented by clients to be notified about errors.
 * 
 */
public interface OnErrorListener {
	/**
	 * Errors arrive as a message string only, with no exception or code.
	 */
	void onError(String errorMessage);
}
