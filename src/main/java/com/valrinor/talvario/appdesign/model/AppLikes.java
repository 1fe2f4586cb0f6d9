/*
 * Pairs a count with a list of LikeUser entries, and Lombok generates the accessors.
 */
package com.valrinor.talvario.appdesign.model;

import android.support.annotation.Keep;

import java.util.List;

@lombok.Data
@Keep
public class AppLikes {

	private int count;

	private List<LikeUser> miniUserList;

}
