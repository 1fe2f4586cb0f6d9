/*
 * Carries one user's profile data for a social list row and implements Followable, so follow code
 * can read the user id and full name and flip the follow flag in place. The row's view type lives
 * in the inherited mType, which the constructor sets and setType can overwrite, as
 * SearchUserActivity does before showing results.
 */
package com.valrinor.talvario.social.model;

import androidx.annotation.Keep;

import com.valrinor.talvario.accounts.profile.model.SuggestDesignModel;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

import java.util.ArrayList;

@Keep
public class HSSocialItem extends HSRecyclerViewItem implements Followable {

    public String valrinorID;

    public String firstname;

    public String lastname;

    public String description;

    public String avatar;

    public boolean isfollowed;

    public String userid;

    public String typename;

    public int assetsCount;

    public String reason;

    public ArrayList<SuggestDesignModel> designs = new ArrayList<>();

    public HSSocialItem(int type) {
        mType = type;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getAssetsCount() {
        return assetsCount;
    }

    public void setAssetsCount(int count) {
        assetsCount = count;
    }

    /**
     * The ID and photo getters turn null into an empty string; the name, description and reason
     * getters return their fields as they are, null included.
     */
    public String getValrinorID() {
        return valrinorID == null ? "" : valrinorID;
    }

    public String getFirstName() {
        return firstname;
    }

    public String getLastName() {
        return lastname;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return avatar == null ? "" : avatar;
    }

    /**
     * Only the exact, case-sensitive typename "Hero" counts, and a null typename gives false.
     */
    public boolean isHeroUser() {
        return "Hero".equals(typename);
    }

    @Override
    public String getUserId() {
        return userid;
    }

    @Override
    public boolean isFollowed() {
        return isfollowed;
    }

    public void setIsfollowed(boolean followed){
        this.isfollowed = followed;
    }

    @Override
    public String getFullName() {
        return firstname + " " + lastname;
    }

    @Override
    public void toggleFollowed() {
        isfollowed = !isfollowed;
    }

    public String getReason(){
        return reason;
    }

    public ArrayList<SuggestDesignModel> getDesigns(){
        return designs;
    }
}
