/*
 * Holds a user's id, first name, description, type name, avatar and followed flag, and derives a
 * VIP flag from the type name.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import com.valrinor.common.util.CollectionUtils;

@lombok.Data
@Keep
public class LikeUser {

	private String userid;

	private String firstname;

	private String description;

	private String typename;

	private String avatar;

	private boolean isfollowed;

	/**
	 * VIP only when the type name equals "Hero".
	 */
	public boolean isVip() {
		return CollectionUtils.isEqual("Hero", getTypename());
	}

}
