/*
 * Finds, once from a given root view, the views of a full-size design viewer and holds them in
 * public fields for other code to bind and wire: a top bar, a ViewPager for pages, a bottom bar,
 * and the bottom menu's more, like, comment, edit, share and redesign buttons.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.CheckedTextViewExtended;

@Keep
public class BigPhotoViewHolder {


    public View mTopBar;

    public ViewPager viewPager;

    public View mBottomBar;

    public ImageView ivMore;
    public CheckedTextViewExtended ivLike;
    public ImageView ivComment;
    public ImageView ivEdit;
    public ImageView ivShare;
    public ImageView ivRedesign;

    public View viewBottomMenu;

    public BigPhotoViewHolder(View root) {
        mTopBar = root.findViewById(R.id.hs_topbar_container);
        viewPager = (ViewPager) root.findViewById(R.id.document_view_pager);
        mBottomBar = root.findViewById(R.id.document_bottom_bar);


        ivMore = (ImageView) root.findViewById(R.id.document_detail_more);
        // This is cast to CheckedTextViewExtended rather than ImageView so callers can set a
        // checked state for the like. The view at this id must be of that type, or the cast throws
        // ClassCastException.
        ivLike = (CheckedTextViewExtended) root.findViewById(R.id.document_detail_like);
        ivComment = (ImageView) root.findViewById(R.id.document_detail_comment);

        ivEdit = (ImageView) root.findViewById(R.id.document_detail_edit);
        ivShare = (ImageView) root.findViewById(R.id.document_detail_share);
        ivRedesign = (ImageView) root.findViewById(R.id.document_detail_redesign);
        viewBottomMenu = root.findViewById(R.id.viewBottomMenu);
    }
}
