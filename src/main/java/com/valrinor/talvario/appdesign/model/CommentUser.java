/*
 * Holds an image URL, display name, id and type name, and derives a VIP flag from the type name.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import com.valrinor.common.util.CollectionUtils;

@lombok.Data
@Keep
public class CommentUser {

	private String imageUrl;

	private String displayName;

	private String id;

	private String typename;

	/**
	 * VIP only when the type name equals "Hero".
	 */
	public boolean isVip() {
		return CollectionUtils.isEqual(getTypename(), "Hero");
	}

}
