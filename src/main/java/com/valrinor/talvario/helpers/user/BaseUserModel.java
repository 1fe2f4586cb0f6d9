package com.valrinor.talvario.helpers.user;

/** Base of the user models: counts changes of the user's design collection so views can tell stale data. */
public class BaseUserModel {
    private int collectionVersion;

    public void markCollectionDataChanged() {
        collectionVersion++;
    }

    public int getCollectionVersion() {
        return collectionVersion;
    }

    /** The account name the user signs in with, and the name shown for the user. */
    private String userName, displayName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
