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
}
