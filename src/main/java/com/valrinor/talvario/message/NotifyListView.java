package com.valrinor.talvario.message;

/** The notifications list screen as its presenter sees it. */
public interface NotifyListView {
    /** Closes the list (its back button). */
    void handleBack();
}
