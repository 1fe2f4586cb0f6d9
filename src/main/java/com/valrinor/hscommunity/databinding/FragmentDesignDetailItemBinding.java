/*
 * Holds direct references to the views of the fragment_design_detail_item layout, so callers can
 * reach them as fields instead of searching the tree each time. Both inflate overloads build the
 * view tree and pass its root to bind, which does every lookup once and then either returns a
 * filled binding or throws. bind can also be called on a tree inflated elsewhere. Fields marked
 * @Nullable hold null whenever their ID is not found under the root, while each @NonNull field is
 * guaranteed set because bind will not construct the object without it. The root must be a
 * RelativeLayout, since bind casts it.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.detail.view.DetailHeaderView;
import com.valrinor.hscommunity.detail.view.MedelCommentGroupItemView;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.talvario.commonview.photoview.PhotoView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class FragmentDesignDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, so its type
   * is fixed by that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final AppBarLayout appbar;

  @Nullable
  public final LoadingView commentLoading;

  @Nullable
  public final FrameLayout container;

  @Nullable
  public final DetailHeaderView detailHeader;

  /**
   * Required views like this one are never null after construction, because bind throws before
   * reaching the constructor if any of them is missing.
   */
  @NonNull
  public final HSFollowViewContainer followView;

  @Nullable
  public final AppCompatImageView heroTag;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TUrlImageView ivAuthor;

  @Nullable
  public final AppCompatImageView ivBack;

  @Nullable
  public final AppCompatImageView ivDesignDetailAuthorVip;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @Nullable
  public final LoadingView loading;

  @NonNull
  public final MedelCommentGroupItemView medelGroupItemView;

  @Nullable
  public final PhotoView photoView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAuthor;

  @Nullable
  public final RelativeLayout rlBottom;

  @Nullable
  public final RelativeLayout rlTip;

  @Nullable
  public final FitImmersiveLayout rlTop;

  @Nullable
  public final TRecyclerView ryComment;

  @Nullable
  public final AppCompatImageView share;

  @Nullable
  public final AppCompatImageView tools;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @Nullable
  public final TextView tvContribution;

  @Nullable
  public final TextView tvContributionTip;

  @Nullable
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLike;

  @Nullable
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTime;

  private FragmentDesignDetailItemBinding(@NonNull RelativeLayout rootView,
      @Nullable AppBarLayout appbar, @Nullable LoadingView commentLoading,
      @Nullable FrameLayout container, @Nullable DetailHeaderView detailHeader,
      @NonNull HSFollowViewContainer followView, @Nullable AppCompatImageView heroTag,
      @NonNull AppCompatImageView imgClose, @NonNull TUrlImageView ivAuthor,
      @Nullable AppCompatImageView ivBack,
      @Nullable AppCompatImageView ivDesignDetailAuthorVip, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @Nullable LoadingView loading,
      @NonNull MedelCommentGroupItemView medelGroupItemView, @Nullable PhotoView photoView,
      @Nullable SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlAuthor,
      @Nullable RelativeLayout rlBottom, @Nullable RelativeLayout rlTip,
      @Nullable FitImmersiveLayout rlTop, @Nullable TRecyclerView ryComment,
      @Nullable AppCompatImageView share, @Nullable AppCompatImageView tools,
      @NonNull TextView tvAuthor, @NonNull TextView tvComment, @Nullable TextView tvContribution,
      @Nullable TextView tvContributionTip, @Nullable TextView tvEdit, @NonNull TextView tvLike,
      @Nullable TextView tvProcess, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commentLoading = commentLoading;
    this.container = container;
    this.detailHeader = detailHeader;
    this.followView = followView;
    this.heroTag = heroTag;
    this.imgClose = imgClose;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivDesignDetailAuthorVip = ivDesignDetailAuthorVip;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.loading = loading;
    this.medelGroupItemView = medelGroupItemView;
    this.photoView = photoView;
    this.refreshLayout = refreshLayout;
    this.rlAuthor = rlAuthor;
    this.rlBottom = rlBottom;
    this.rlTip = rlTip;
    this.rlTop = rlTop;
    this.ryComment = ryComment;
    this.share = share;
    this.tools = tools;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvContribution = tvContribution;
    this.tvContributionTip = tvContributionTip;
    this.tvEdit = tvEdit;
    this.tvLike = tvLike;
    this.tvProcess = tvProcess;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build layout params, so
   * the root's own layout_ attributes are not applied until some container adds it later.
   */
  @NonNull
  public static FragmentDesignDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag says, so the result is always the layout
    // root rather than the parent; when a parent is given, it still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_design_detail_item, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by ID under rootView, including rootView itself, and stops at the first
   * required view that is missing; views after that point are not searched. Optional lookups never
   * stop the method.
   */
  @NonNull
  public static FragmentDesignDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed required lookup jump straight to the error path below,
    // with id still holding the ID that failed.
    missingId: {
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);

      LoadingView commentLoading = rootView.findViewById(R.id.commentLoading);

      FrameLayout container = rootView.findViewById(R.id.container);

      DetailHeaderView detailHeader = rootView.findViewById(R.id.detailHeader);

      // id is updated only before each required lookup, so it always names the most recent
      // required view; for example, if imgClose is absent, id equals R.id.imgClose when the block
      // is left.
      id = R.id.followView;
      HSFollowViewContainer followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      AppCompatImageView heroTag = rootView.findViewById(R.id.heroTag);

      id = R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_author;
      TUrlImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);

      AppCompatImageView ivDesignDetailAuthorVip =
          rootView.findViewById(R.id.ivDesignDetailAuthorVip);

      id = R.id.iv_like;
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      LoadingView loading = rootView.findViewById(R.id.loading);

      id = R.id.medelGroupItemView;
      MedelCommentGroupItemView medelGroupItemView = rootView.findViewById(id);
      if (medelGroupItemView == null) {
        break missingId;
      }

      PhotoView photoView = rootView.findViewById(R.id.photoView);

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);

      id = R.id.rlAuthor;
      RelativeLayout rlAuthor = rootView.findViewById(id);
      if (rlAuthor == null) {
        break missingId;
      }

      RelativeLayout rlBottom = rootView.findViewById(R.id.rlBottom);

      RelativeLayout rlTip = rootView.findViewById(R.id.rlTip);

      FitImmersiveLayout rlTop = rootView.findViewById(R.id.rl_top);

      TRecyclerView ryComment = rootView.findViewById(R.id.ryComment);

      AppCompatImageView share = rootView.findViewById(R.id.share);

      AppCompatImageView tools = rootView.findViewById(R.id.tools);

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      TextView tvContribution = rootView.findViewById(R.id.tvContribution);

      TextView tvContributionTip = rootView.findViewById(R.id.tvContributionTip);

      TextView tvEdit = rootView.findViewById(R.id.tvEdit);

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      TextView tvProcess = rootView.findViewById(R.id.tvProcess);

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // required view was found.
      return new FragmentDesignDetailItemBinding((RelativeLayout) rootView, appbar, commentLoading,
          container, detailHeader, followView, heroTag, imgClose, ivAuthor, ivBack,
          ivDesignDetailAuthorVip, ivLike, llComment, llLike, loading, medelGroupItemView, photoView,
          refreshLayout, rlAuthor, rlBottom, rlTip, rlTop, ryComment, share, tools, tvAuthor,
          tvComment, tvContribution, tvContributionTip, tvEdit, tvLike, tvProcess, tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message identifies the view, for instance ending with the
    // full name of R.id.iv_author if that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers never receive an object whose
    // required fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
