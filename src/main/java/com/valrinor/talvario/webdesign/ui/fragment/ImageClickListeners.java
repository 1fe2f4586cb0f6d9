package com.valrinor.talvario.webdesign.ui.fragment;

import android.view.View;

/** Shared click listeners of the image pages. */
final class ImageClickListeners {
    static final View.OnClickListener IMAGE_CLICK = ShowFragment::onImageClick;
}
