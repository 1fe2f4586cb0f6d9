package com.valrinor.talvario.social.contract;

import android.content.Context;

import com.valrinor.talvario.social.model.HSSocialItem;

import java.util.ArrayList;

/** The user search screen as SearchPresenter sees it. */
public interface SearchContract {
    void showResults(ArrayList<HSSocialItem> results);

    void refreshItem(Integer position);

    void showNoConnection();

    Context getContext();
}
