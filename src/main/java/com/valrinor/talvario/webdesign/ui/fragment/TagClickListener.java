/*
 * Forwards a click on any view to the ShowFragment it was built with, passing the stored LeafBean
 * along so that the fragment's onTagClick knows which item the tapped view belongs to.
 */
package com.valrinor.talvario.webdesign.ui.fragment;

import android.view.View;

import com.valrinor.talvario.webdesign.model.LeafBean;

/** Opens the 3D view of a big image's design. */
final class TagClickListener implements View.OnClickListener {
    private final ShowFragment fragment;
    private final LeafBean leafBean;

    TagClickListener(ShowFragment fragment, LeafBean leafBean) {
        this.fragment = fragment;
        this.leafBean = leafBean;
    }

    @Override
    public void onClick(View v) {
        fragment.onTagClick(leafBean, v);
    }
}
