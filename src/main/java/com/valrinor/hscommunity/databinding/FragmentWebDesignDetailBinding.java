/*
 * Holds references to the views of the fragment_web_design_detail layout so callers use fields
 * instead of repeated searches. inflate creates the tree and hands its root to bind, where all
 * lookups happen once; bind may also wrap a tree inflated elsewhere. Each @NonNull field is
 * checked during bind and the binding is never built without it, while @Nullable fields hold null
 * when their ID is absent. The root has to be a RelativeLayout because bind casts it.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hscommunity.R;
import com.valrinor.hscommunity.detail.view.MedelCommentGroupItemView;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvario.commonview.FitImmersiveLayout;
import com.talvario.commonview.LoadingView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

public final class FragmentWebDesignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HSFollowViewContainer followView;

  /**
   * Optional views such as heroTag, imageViewPager, imgNext and imgPre are stored as null when not
   * present, so callers must null-check them before use.
   */
  @Nullable
  public final AppCompatImageView heroTag;

  @Nullable
  public final ViewPager2 imageViewPager;

  @NonNull
  public final AppCompatImageView imgClose;

  @Nullable
  public final AppCompatImageView imgNext;

  @Nullable
  public final AppCompatImageView imgPre;

  @NonNull
  public final TUrlImageView ivAuthor;

  @Nullable
  public final AppCompatImageView ivDesignDetailAuthorVip;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @Nullable
  public final LoadingView loadingView;

  @NonNull
  public final MedelCommentGroupItemView medelGroupItemView;

  @Nullable
  public final TRecyclerView recyclerView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAuthor;

  @Nullable
  public final RelativeLayout rlBottom;

  @Nullable
  public final FitImmersiveLayout rlTop;

  @Nullable
  public final AppCompatImageView share;

  @Nullable
  public final AppCompatImageView tools;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain field assignment that performs no checks; it is called only from bind, after the
   * required views are confirmed.
   */
  private FragmentWebDesignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HSFollowViewContainer followView, @Nullable AppCompatImageView heroTag,
      @Nullable ViewPager2 imageViewPager, @NonNull AppCompatImageView imgClose,
      @Nullable AppCompatImageView imgNext, @Nullable AppCompatImageView imgPre,
      @NonNull TUrlImageView ivAuthor,
      @Nullable AppCompatImageView ivDesignDetailAuthorVip, @NonNull AppCompatImageView ivLike,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @Nullable LoadingView loadingView, @NonNull MedelCommentGroupItemView medelGroupItemView,
      @Nullable TRecyclerView recyclerView, @Nullable SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAuthor, @Nullable RelativeLayout rlBottom,
      @Nullable FitImmersiveLayout rlTop, @Nullable AppCompatImageView share,
      @Nullable AppCompatImageView tools, @NonNull TextView tvAuthor, @NonNull TextView tvComment,
      @NonNull TextView tvLike, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.followView = followView;
    this.heroTag = heroTag;
    this.imageViewPager = imageViewPager;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.ivAuthor = ivAuthor;
    this.ivDesignDetailAuthorVip = ivDesignDetailAuthorVip;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llLike = llLike;
    this.loadingView = loadingView;
    this.medelGroupItemView = medelGroupItemView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAuthor = rlAuthor;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.share = share;
    this.tools = tools;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, so its layout_
   * attributes stay unused until it is added to a container.
   */
  @NonNull
  public static FragmentWebDesignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebDesignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the layout's own root; a supplied
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_web_design_detail, parent, false);
    // A true flag with a null parent makes addView run on null, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in field order and halts at the first
   * required view that is missing; lookups after it are skipped, and optional misses are ignored.
   */
  @NonNull
  public static FragmentWebDesignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return and leads to the exception, with id
    // left at the required ID that failed.
    missingId: {
      id = R.id.followView;
      HSFollowViewContainer followView = rootView.findViewById(id);
      if (followView == null) {
        break missingId;
      }

      AppCompatImageView heroTag = rootView.findViewById(R.id.heroTag);

      ViewPager2 imageViewPager = rootView.findViewById(R.id.imageViewPager);

      id = R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      AppCompatImageView imgNext = rootView.findViewById(R.id.imgNext);

      AppCompatImageView imgPre = rootView.findViewById(R.id.imgPre);

      // For example, if imgClose is present but iv_author is not, id was just set to
      // R.id.iv_author, so the error message names that ID and the found imgClose is discarded.
      id = R.id.iv_author;
      TUrlImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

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

      LoadingView loadingView = rootView.findViewById(R.id.loadingView);

      id = R.id.medelGroupItemView;
      MedelCommentGroupItemView medelGroupItemView = rootView.findViewById(id);
      if (medelGroupItemView == null) {
        break missingId;
      }

      TRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);

      id = R.id.rlAuthor;
      RelativeLayout rlAuthor = rootView.findViewById(id);
      if (rlAuthor == null) {
        break missingId;
      }

      RelativeLayout rlBottom = rootView.findViewById(R.id.rlBottom);

      FitImmersiveLayout rlTop = rootView.findViewById(R.id.rlTop);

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

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even after all required
      // views were found.
      return new FragmentWebDesignDetailBinding((RelativeLayout) rootView, followView, heroTag,
          imageViewPager, imgClose, imgNext, imgPre, ivAuthor, ivDesignDetailAuthorVip, ivLike,
          llComment, llLike, loadingView, medelGroupItemView, recyclerView, refreshLayout, rlAuthor,
          rlBottom, rlTop, share, tools, tvAuthor, tvComment, tvLike, tvTime);
    }
    // Converts the failing numeric ID into its full resource name, so the message shows the
    // missing view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means no caller ever sees a binding with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
