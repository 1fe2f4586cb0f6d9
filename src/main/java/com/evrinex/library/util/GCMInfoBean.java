/*
 * Serializable holder for a message type and a string payload, so it can be carried in a Bundle or
 * Intent extra.
 */
package com.evrinex.library.util;

import java.io.Serializable;

public class GCMInfoBean implements Serializable {

	private int messageType;
	private String specificData;

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public String getSpecificData() {
		return specificData;
	}

	public void setSpecificData(String specificData) {
		this.specificData = specificData;
	}

}
