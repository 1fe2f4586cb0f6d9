/*
 * Carries a single Click value, either jumpAc or updateUI, which is set at construction and read
 * through getType().
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class ClickEvent {

	public enum Click {
		jumpAc,
		updateUI
	}
	private Click type;

	public ClickEvent(Click type) {
		setType(type);
	}
}
