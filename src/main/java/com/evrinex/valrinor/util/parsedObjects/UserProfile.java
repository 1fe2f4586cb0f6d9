package com.evrinex.valrinor.util.parsedObjects;

import java.util.HashSet;

/** The signed-in user's own lists the old screens read: the ids of the items they liked. */
public class UserProfile {
    private HashSet<String> myLikedItemsIDs = new HashSet<>();

    public HashSet<String> getMyLikedItemsIDs() {
        return myLikedItemsIDs;
    }
}
