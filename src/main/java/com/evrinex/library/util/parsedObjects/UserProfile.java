/*
 * Plain state holder for a user's social and content data: following and follower lists, liked
 * items and professionals, pending follow changes, friend lists from social sources, and several
 * counters. No method derives one field from another, so keeping counts, ID sets and lists
 * consistent is left entirely to callers.
 */
package com.evrinex.library.util.parsedObjects;

import com.evrinex.library.myhome.Follower;
import com.evrinex.library.professionals.Professional;

import java.util.ArrayList;
import java.util.HashSet;

public class UserProfile {
	/**
	 * Both start null and stay so until their setters are called.
	 */
	private ArrayList<Follower> followingWorkingArray, followersWorkingArray;
	/**
	 * mobileDesignsWorkingArray has no initializer and starts null, while the two liked-item lists
	 * start as empty lists.
	 */
	private ArrayList<Item> mobileDesignsWorkingArray, myLikedArticlsArray = new ArrayList<Item>(), myLikedDesignsArray = new ArrayList<Item>();
	/**
	 * Sets of liked IDs give constant-time membership checks. Nothing here keeps them in step with
	 * the liked lists.
	 */
	private HashSet<String> myLikedItemsIDs = new HashSet<String>();
	private HashSet<String> myLikedProfessionalsIDs = new HashSet<String>();
	/**
	 * Starts null, unlike the ID set above it, which starts empty.
	 */
	private ArrayList<Professional> myLikedProfessionals;
	/**
	 * Additions and removals are separate lists that start empty. The class never cross-checks
	 * them, so the same Follower can sit in both unless callers prevent it.
	 */
	private ArrayList<Follower> myFollowingsAdditions = new ArrayList<Follower>();
	private ArrayList<Follower> myFollowingsRemovals = new ArrayList<Follower>();
	private HashSet<String> myFollowingsHashSet = new HashSet<String>();

	/**
	 * These three friend lists start null, so a null value means never set rather than empty.
	 */
	private ArrayList<Follower> socialFriendsFacebook = null;
	private ArrayList<Follower> socialFriendsContacts = null;
	private ArrayList<Follower> socialFriendsSearch = null;

	/**
	 * Held as a string, unlike the int counters below, and starts empty rather than "0".
	 */
	private String webDesignsCount = "";
	/**
	 * Counters start at zero and are only changed by their setters. They are not tied to the sizes
	 * of the lists above.
	 */
	private int userLikes = 0, followingCount = 0, followersCount = 0;
	private int mobileDesignsCount = 0, articlesCount = 0, professionalsCount = 0;

	/**
	 * All fields are set by their initializers, so the constructor does nothing.
	 */
	public UserProfile(){	
	}

	public ArrayList<Item> getMyLikedArticlsArray() {
		return myLikedArticlsArray;
	}

	public void setMyLikedArticlsArray(ArrayList<Item> myLikedArticlsArray) {
		this.myLikedArticlsArray = myLikedArticlsArray;
	}

	public ArrayList<Item> getMyLikedDesignsArray() {
		return myLikedDesignsArray;
	}

	public void setMyLikedDesignsArray(ArrayList<Item> myLikedDesignsArray) {
		this.myLikedDesignsArray = myLikedDesignsArray;
	}

	/**
	 * Getters hand out the live collections, so callers that add or remove entries change this
	 * profile directly.
	 */
	public HashSet<String> getMyLikedItemsIDs() {
		return myLikedItemsIDs;
	}

	public void setMyLikedItemsIDs(HashSet<String> myLikedItemsIDs) {
		this.myLikedItemsIDs = myLikedItemsIDs;
	}

	public ArrayList<Professional> getMyLikedProfessionals() {
		return myLikedProfessionals;
	}

	public void setMyLikedProfessionals(ArrayList<Professional> myLikedProfessionals) {
		this.myLikedProfessionals = myLikedProfessionals;
	}

	public HashSet<String> getMyLikedProfessionalsIDs() {
		return myLikedProfessionalsIDs;
	}

	public void setMyLikedProfessionalsIDs(HashSet<String> myLikedProfessionalsIDs) {
		this.myLikedProfessionalsIDs = myLikedProfessionalsIDs;
	}

	public ArrayList<Follower> getMyFollowingsAdditions() {
		return myFollowingsAdditions;
	}

	public void setMyFollowingsAdditions(ArrayList<Follower> myFollowingsAdditions) {
		this.myFollowingsAdditions = myFollowingsAdditions;
	}

	public ArrayList<Follower> getMyFollowingsRemovals() {
		return myFollowingsRemovals;
	}

	public void setMyFollowingsRemovals(ArrayList<Follower> myFollowingsRemovals) {
		this.myFollowingsRemovals = myFollowingsRemovals;
	}

	public HashSet<String> getMyFollowingsHashSet() {
		return myFollowingsHashSet;
	}

	public void setMyFollowingsHashSet(HashSet<String> myFollowingsHashSet) {
		this.myFollowingsHashSet = myFollowingsHashSet;
	}

	public ArrayList<Follower> getSocialFriendsFacebook() {
		return socialFriendsFacebook;
	}

	public void setSocialFriendsFacebook(ArrayList<Follower> socialFriendsFacebook) {
		this.socialFriendsFacebook = socialFriendsFacebook;
	}

	public ArrayList<Follower> getSocialFriendsContacts() {
		return socialFriendsContacts;
	}

	public void setSocialFriendsContacts(ArrayList<Follower> socialFriendsContacts) {
		this.socialFriendsContacts = socialFriendsContacts;
	}

	public ArrayList<Follower> getSocialFriendsSearch() {
		return socialFriendsSearch;
	}

	public void setSocialFriendsSearch(ArrayList<Follower> socialFriendsSearch) {
		this.socialFriendsSearch = socialFriendsSearch;
	}

	public String getWebDesignsCount() {
		return webDesignsCount;
	}

	public void setWebDesignsCount(String webDesignsCount) {
		this.webDesignsCount = webDesignsCount;
	}

	public int getUserLikes() {
		return userLikes;
	}

	public void setUserLikes(int userLikes) {
		this.userLikes = userLikes;
	}

	public int getFollowingCount() {
		return followingCount;
	}

	public void setFollowingCount(int followingCount) {
		this.followingCount = followingCount;
	}

	public int getFollowersCount() {
		return followersCount;
	}

	public void setFollowersCount(int followersCount) {
		this.followersCount = followersCount;
	}

	public int getMobileDesignsCount() {
		return mobileDesignsCount;
	}

	public void setMobileDesignsCount(int mobileDesignsCount) {
		this.mobileDesignsCount = mobileDesignsCount;
	}

	public ArrayList<Item> getMobileDesignsWorkingArray() {
		return mobileDesignsWorkingArray;
	}

	public void setMobileDesignsWorkingArray(ArrayList<Item> mobileDesignsWorkingArray) {
		this.mobileDesignsWorkingArray = mobileDesignsWorkingArray;
	}

	public ArrayList<Follower> getFollowingWorkingArray() {
		return followingWorkingArray;
	}

	public void setFollowingWorkingArray(ArrayList<Follower> followingWorkingArray) {
		this.followingWorkingArray = followingWorkingArray;
	}

	public ArrayList<Follower> getFollowersWorkingArray() {
		return followersWorkingArray;
	}

	public void setFollowersWorkingArray(ArrayList<Follower> followersWorkingArray) {
		this.followersWorkingArray = followersWorkingArray;
	}

	public int getArticlesCount() {
		return articlesCount;
	}

	public void setArticlesCount(int articlesCount) {
		this.articlesCount = articlesCount;
	}

	public int getProfessionalsCount() {
		return professionalsCount;
	}

	public void setProfessionalsCount(int professionalsCount) {
		this.professionalsCount = professionalsCount;
	}
}
