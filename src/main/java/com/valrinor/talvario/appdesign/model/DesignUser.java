/*
 * Holds a user's id, name parts, type name and avatar, and derives a display name and a VIP flag.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import com.valrinor.common.util.CollectionUtils;

@lombok.Data
@Keep
public class DesignUser {

	private String userid;

	private String firstname;

	private String lastname;

	private String typename;

	private String avatar;

	/**
	 * String concatenation prints a null part as "null", so firstname "A" with a null lastname
	 * gives "A null".
	 */
	public String getName() {
		return getFirstname() + " " + getLastname();
	}

	public boolean isVip() {
		return CollectionUtils.isEqual(getTypename(), "Hero");
	}

}
