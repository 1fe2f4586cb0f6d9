package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import com.valrinor.common.util.CollectionUtils;
import com.valrinor.common.login.LoginChecker;

import java.util.List;

/**
 * 搭配详细信息
 */
@lombok.Data
@Keep
public class DesignDetail {

	private String id;

	private List<String> images;

	private String title;

	private String d;

	private int status;

	private String uid;

	private String uthumb;

	private String uname;

	private String typename;

	private int lk;

	private int cmt;

	private int pcnt;

	private int rt;

	private long modified;

	private List<DesignUser> severalLikeUserList;

	private Object[] items;

	// With three images the third one is the cover, otherwise the first one.
	public String getCoverUrl() {
		// The cover rule uses exactly three images; with two or four the first image is the cover,
		// and getAt decides what an empty or null list yields.
		return CollectionUtils.sizeOf(getImages()) == 3 ? CollectionUtils.getAt(getImages(), 2) : CollectionUtils.getAt(getImages(), 0);
	}

	/**
	 * Return whether the user is vip.
	 * 
	 * @return true if the user is vip, false otherwise.
	 */
	public boolean isVip() {
		return CollectionUtils.isEqual(getTypename(), "Hero");
	}

	/**
	 * Return whether I like the design.
	 * 
	 * @return true if I like the design, false otherwise.
	 */
	public boolean isLiked() {
		// True only when the logged-in user is among the few like users sent with the design, not
		// the full list.
		return LoginChecker.containsLoggedInUser(getSeveralLikeUserList());
	}

	/**
	 * Return whether the design is featured.
	 * 
	 * @return true if the design is featured, false otherwise.
	 */
	public boolean isFeatured() {
		// Status 3 marks a featured design and 0 a private one; any other value is neither.
		return getStatus() == 3;
	}

	/**
	 * Return whether the design is private.
	 * 
	 * @return true if the design is private, false otherwise.
	 */
	public boolean isPrivate() {
		return getStatus() == 0;
	}

	/**
	 * Return the number of products.
	 * 
	 * @return the number of products.
	 */
	public int getProductNum() {
		// Counts the raw items array, so every entry counts as a product whatever its type.
		return CollectionUtils.lengthOf(getItems());
	}

}
