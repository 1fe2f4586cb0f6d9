/*
 * Holds the action buttons of a design's bottom menu and sets which of them show and respond for a
 * given Design. updateUI first calls clickable, which disables and dims the more, like, comment
 * and share buttons for a local design. It then shows the menu, sets the like state, and picks
 * each button's visibility from ownership, privacy, the app's edit mode and featured status. The
 * two methods set different properties (clickability and alpha versus visibility), so neither
 * overrides the other.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.common.base.Design;
import com.valrinor.talvario.helpers.views.CheckedTextViewExtended;

@Keep
public class BottomMenuViewHolder {

    public View viewBottomMenu;

    public ImageView ivMore;
    public CheckedTextViewExtended ivLike;
    public ImageView ivComment;
    public ImageView ivEdit;
    public ImageView ivShare;
    public ImageView ivRedesign;

    public BottomMenuViewHolder(View root) {
        viewBottomMenu = root.findViewById(R.id.viewBottomMenu);

        ivMore = (ImageView) root.findViewById(R.id.document_detail_more);
        ivLike = (CheckedTextViewExtended) root.findViewById(R.id.document_detail_like);
        ivComment = (ImageView) root.findViewById(R.id.document_detail_comment);

        ivEdit = (ImageView) root.findViewById(R.id.document_detail_edit);
        ivShare = (ImageView) root.findViewById(R.id.document_detail_share);
        ivRedesign = (ImageView) root.findViewById(R.id.document_detail_redesign);
    }

    /**
     * A null design leaves every view as it was. Example: for the user's own public, non-featured
     * design with edit mode off, redesign, more, like and comment show while edit and share are
     * hidden. With edit mode on, edit and share show instead of more.
     */
    public void updateUI(Design mDesign) {
        if (mDesign == null) return;

        clickable(mDesign);

        viewBottomMenu.setVisibility(View.VISIBLE);
        ivLike.setChecked(mDesign.isLiked());

        if (mDesign.isMine()) {
            ivRedesign.setVisibility(View.VISIBLE);

            // A private design hides the social actions (more, like, comment) and keeps only edit
            // and share.
            if (mDesign.isPrivate()) {
                ivMore.setVisibility(View.GONE);
                ivLike.setVisibility(View.GONE);
                ivComment.setVisibility(View.GONE);

                ivEdit.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
            } else {
                if (AppModeHelper.isEditEnabled()) {
                    ivMore.setVisibility(View.GONE);
                    ivShare.setVisibility(View.VISIBLE);

                    if (mDesign.isFeatured()) {
                        ivEdit.setVisibility(View.GONE);
                    } else {
                        ivEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivEdit.setVisibility(View.GONE);

                    if (mDesign.isFeatured()) {
                        ivMore.setVisibility(View.GONE);
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        ivMore.setVisibility(View.VISIBLE);
                        ivShare.setVisibility(View.GONE);
                    }
                }

                ivLike.setVisibility(View.VISIBLE);
                ivComment.setVisibility(View.VISIBLE);
            }
        } else {
            // Another user's design: only sharing and the social actions apply, so edit and more
            // stay hidden. Redesign is made visible here as in the owner branch, so it shows for
            // every non-null design.
            ivMore.setVisibility(View.GONE);
            ivLike.setVisibility(View.VISIBLE);
            ivComment.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);

            ivEdit.setVisibility(View.GONE);
            ivRedesign.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only more, like, comment and share are toggled; edit and redesign keep their clickability
     * and alpha. An alpha of 0.5 dims the disabled buttons, and 1.0 restores them. It requires a
     * non-null design, which updateUI checks before calling.
     */
    public void clickable(Design mDesign) {
        if (mDesign.isLocal()) {
            ivMore.setClickable(false);
            ivLike.setClickable(false);
            ivComment.setClickable(false);
            ivShare.setClickable(false);
            ivComment.setAlpha(0.5f);
            ivLike.setAlpha(0.5f);
            ivShare.setAlpha(0.5f);
            ivMore.setAlpha(0.5f);
        } else {
            ivMore.setClickable(true);
            ivLike.setClickable(true);
            ivComment.setClickable(true);
            ivShare.setClickable(true);
            ivComment.setAlpha(1.0f);
            ivLike.setAlpha(1.0f);
            ivShare.setAlpha(1.0f);
            ivMore.setAlpha(1.0f);
        }
    }
}
