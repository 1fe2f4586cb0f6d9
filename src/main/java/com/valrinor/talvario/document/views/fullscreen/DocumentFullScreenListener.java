package com.valrinor.talvario.document.views.fullscreen;

import android.view.View;

import com.valrinor.common.base.Design;

import java.util.List;

/** What the full-screen pager asks of its host: the designs to page and what to do on a tap. */
public interface DocumentFullScreenListener {
    List<Design> getDocuments();

    void onPageChanged(int position);

    boolean isLikeHidden(int position);

    boolean isLiked(int position);

    void onLikeClicked(View v);

    /** v is the page view of the design shown. */
    void onShareClicked(View v);

    /** Told when the pager closes on another page than it opened on. */
    void onPositionChanged(int position);

    /** Told when the pager closes after a like changed on its last page. */
    void onLikeChanged(int position);
}
