package com.valrinor.talvario.community;

import android.view.View;

import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;

import java.util.ArrayList;

/** A design list page as its loader drives it. items null shows the load-failure placeholder. */
public interface DesignListView {
    void showItems(ArrayList<Item> items, HSProfileData userProfile, View.OnClickListener extraClickListener, boolean canLoadMore);

    void replaceItems(ArrayList<Item> items, boolean canLoadMore);

    void showPlaceholder(int type);

    void scrollToPosition(int position);

    boolean setColumnCount(int count);

    void onRetry();

    void onTabChanged(String order, int productSource);
}
