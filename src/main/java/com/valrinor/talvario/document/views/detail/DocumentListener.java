package com.valrinor.talvario.document.views.detail;

/** What the design detail view tells its host. */
public interface DocumentListener {
    /** The design to show when the fragment was given none. */
    String getDocumentId();

    void onLikeChanged(String designId, boolean liked);

    void onCommentsClicked(String designId);

    void onEditClicked(String designId);
}
