/*
 * Wraps the views of the design-detail header layout in one object so callers read them as typed
 * fields instead of looking each one up. inflate adds the layout's views straight into a
 * caller-supplied parent and hands that parent to bind, so the parent itself becomes the binding's
 * root. bind searches the root for each required ID in a fixed order. On the first lookup that
 * comes back null it stops and throws, naming that ID; otherwise it builds the binding from the
 * views it found.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allemex.businessimpl.translate.TranslateTextView;
import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.view.HashTagFlowLabelView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.Objects;

public final class LayoutDesignDetailHeaderBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received; after inflate it is the
     * parent group itself, not a view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TUrlImageView emptyRoomImage;

    @NonNull
    public final RelativeLayout emptyRoomImageLayout;

    @NonNull
    public final AppCompatImageView iconUseEmpty;

    @NonNull
    public final TUrlImageView image;

    @NonNull
    public final AppCompatImageView imgFeatured;

    @NonNull
    public final AppCompatImageView imgLike;

    @NonNull
    public final AppCompatImageView imgPay;

    @NonNull
    public final AppCompatImageView ivDesignFrom;

    @NonNull
    public final LinearLayout llAwardInfo;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llStartWithRoom;

    @NonNull
    public final LinearLayout llV1InFo;

    @NonNull
    public final RelativeLayout rlLikesBar;

    @NonNull
    public final HashTagFlowLabelView tagFlow;

    @NonNull
    public final AppCompatTextView tvAwardIcon;

    @NonNull
    public final TextView tvAwardType;

    @NonNull
    public final AppCompatTextView tvContestTag;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final AppCompatTextView tvUseEmpty;

    @NonNull
    public final TranslateTextView tvV1SubTitle;

    @NonNull
    public final TranslateTextView tvV1Title;

    private LayoutDesignDetailHeaderBinding(@NonNull View rootView, @NonNull TUrlImageView emptyRoomImage,
            @NonNull RelativeLayout emptyRoomImageLayout, @NonNull AppCompatImageView iconUseEmpty,
            @NonNull TUrlImageView image, @NonNull AppCompatImageView imgFeatured,
            @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgPay,
            @NonNull AppCompatImageView ivDesignFrom, @NonNull LinearLayout llAwardInfo,
            @NonNull LinearLayout llLike, @NonNull LinearLayout llStartWithRoom,
            @NonNull LinearLayout llV1InFo, @NonNull RelativeLayout rlLikesBar,
            @NonNull HashTagFlowLabelView tagFlow, @NonNull AppCompatTextView tvAwardIcon,
            @NonNull TextView tvAwardType, @NonNull AppCompatTextView tvContestTag,
            @NonNull TextView tvLike, @NonNull TextView tvProduct,
            @NonNull AppCompatTextView tvUseEmpty, @NonNull TranslateTextView tvV1SubTitle,
            @NonNull TranslateTextView tvV1Title) {
        this.rootView = rootView;
        this.emptyRoomImage = emptyRoomImage;
        this.emptyRoomImageLayout = emptyRoomImageLayout;
        this.iconUseEmpty = iconUseEmpty;
        this.image = image;
        this.imgFeatured = imgFeatured;
        this.imgLike = imgLike;
        this.imgPay = imgPay;
        this.ivDesignFrom = ivDesignFrom;
        this.llAwardInfo = llAwardInfo;
        this.llLike = llLike;
        this.llStartWithRoom = llStartWithRoom;
        this.llV1InFo = llV1InFo;
        this.rlLikesBar = rlLikesBar;
        this.tagFlow = tagFlow;
        this.tvAwardIcon = tvAwardIcon;
        this.tvAwardType = tvAwardType;
        this.tvContestTag = tvContestTag;
        this.tvLike = tvLike;
        this.tvProduct = tvProduct;
        this.tvUseEmpty = tvUseEmpty;
        this.tvV1SubTitle = tvV1SubTitle;
        this.tvV1Title = tvV1Title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the inflate methods of the other bindings here, this one has no attach flag and no
     * parentless overload: parent is required because the layout's views are attached directly
     * into it.
     */
    @NonNull
    public static LayoutDesignDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so parent's existing
        // children stay and the header views are added alongside them.
        inflater.inflate(R.layout.layout_design_detail_header, parent);
        // Binds parent rather than the value inflate returns, so the lookups search all of parent;
        // findViewById returns the first match in the tree, so if parent already holds a view with
        // one of these IDs, that view is the one bound.
        return LayoutDesignDetailHeaderBinding.bind(parent);
    }

    /**
     * Accepts any view whose subtree holds all the required IDs; the root is kept as a plain View
     * with no cast, so any view type works as root.
     */
    @NonNull
    public static LayoutDesignDetailHeaderBinding bind(@NonNull View rootView) {
        // Assigned before each findViewById so that, if a lookup fails, it still holds that view's
        // ID when control reaches the error path below the block.
        int id;
        // Labeled block used as a single failure exit: any break jumps past the return to the
        // exception code, so the return runs only when no check broke out. Lookups stop at the
        // first miss; e.g. if both imgLike and tvLike were absent, only imgLike is reported
        // because its check comes first.
        missingId: {
            id = R.id.emptyRoomImage;
            TUrlImageView emptyRoomImage = rootView.findViewById(id);
            if (emptyRoomImage == null) {
                break missingId;
            }

            id = R.id.emptyRoomImageLayout;
            RelativeLayout emptyRoomImageLayout = rootView.findViewById(id);
            if (emptyRoomImageLayout == null) {
                break missingId;
            }

            id = R.id.icon_use_empty;
            AppCompatImageView iconUseEmpty = rootView.findViewById(id);
            if (iconUseEmpty == null) {
                break missingId;
            }

            id = R.id.image;
            TUrlImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imgFeatured;
            AppCompatImageView imgFeatured = rootView.findViewById(id);
            if (imgFeatured == null) {
                break missingId;
            }

            id = R.id.imgLike;
            AppCompatImageView imgLike = rootView.findViewById(id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.imgPay;
            AppCompatImageView imgPay = rootView.findViewById(id);
            if (imgPay == null) {
                break missingId;
            }

            id = R.id.ivDesignFrom;
            AppCompatImageView ivDesignFrom = rootView.findViewById(id);
            if (ivDesignFrom == null) {
                break missingId;
            }

            id = R.id.llAwardInfo;
            LinearLayout llAwardInfo = rootView.findViewById(id);
            if (llAwardInfo == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.llStartWithRoom;
            LinearLayout llStartWithRoom = rootView.findViewById(id);
            if (llStartWithRoom == null) {
                break missingId;
            }

            id = R.id.llV1InFo;
            LinearLayout llV1InFo = rootView.findViewById(id);
            if (llV1InFo == null) {
                break missingId;
            }

            id = R.id.rlLikesBar;
            RelativeLayout rlLikesBar = rootView.findViewById(id);
            if (rlLikesBar == null) {
                break missingId;
            }

            id = R.id.tagFlow;
            HashTagFlowLabelView tagFlow = rootView.findViewById(id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.tvAwardIcon;
            AppCompatTextView tvAwardIcon = rootView.findViewById(id);
            if (tvAwardIcon == null) {
                break missingId;
            }

            id = R.id.tvAwardType;
            TextView tvAwardType = rootView.findViewById(id);
            if (tvAwardType == null) {
                break missingId;
            }

            id = R.id.tvContestTag;
            AppCompatTextView tvContestTag = rootView.findViewById(id);
            if (tvContestTag == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvProduct;
            TextView tvProduct = rootView.findViewById(id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tvUseEmpty;
            AppCompatTextView tvUseEmpty = rootView.findViewById(id);
            if (tvUseEmpty == null) {
                break missingId;
            }

            id = R.id.tvV1SubTitle;
            TranslateTextView tvV1SubTitle = rootView.findViewById(id);
            if (tvV1SubTitle == null) {
                break missingId;
            }

            id = R.id.tvV1Title;
            TranslateTextView tvV1Title = rootView.findViewById(id);
            if (tvV1Title == null) {
                break missingId;
            }

            // Every local here was checked non-null above, so the constructor receives a complete
            // set; the cast to View changes nothing because rootView is already declared as View.
            return new LayoutDesignDetailHeaderBinding((View) rootView, emptyRoomImage,
                    emptyRoomImageLayout, iconUseEmpty, image, imgFeatured, imgLike, imgPay,
                    ivDesignFrom, llAwardInfo, llLike, llStartWithRoom, llV1InFo, rlLikesBar,
                    tagFlow, tvAwardIcon, tvAwardType, tvContestTag, tvLike, tvProduct, tvUseEmpty,
                    tvV1SubTitle, tvV1Title);
        }
        // Reached only through a break, so id always holds one of the required IDs, which
        // getResourceName turns into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
