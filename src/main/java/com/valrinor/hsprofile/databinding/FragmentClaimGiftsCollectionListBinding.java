/*
 * Binds the fragment_claim_gifts_collection_list layout to typed fields: a CoordinatorLayout top
 * view holding an AppBarLayout, several LinearLayout and RelativeLayout containers, two
 * DesignerTabLayouts, three TextViews and a ViewPager2. Both inflate overloads build the tree,
 * then pass it to bind. bind finds the eleven children by id in a fixed order and gives up at the
 * first that is absent. The private constructor stores what bind found, so all fields are non-null
 * on any returned binding.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.valrinor.hsprofile.R;
import com.talvario.commonview.DesignerTabLayout;

/**
 * Created only by bind, directly or through inflate, so every public field is always set.
 */
public final class FragmentClaimGiftsCollectionListBinding implements ViewBinding {
  /**
   * Unlike the other bindings, no public field aliases the top view; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlDt;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final DesignerTabLayout tlGiftListBlack;

  @NonNull
  public final DesignerTabLayout tlGiftListWhite;

  @NonNull
  public final TextView tvClaimHistory;

  @NonNull
  public final TextView tvCoinsDetail;

  @NonNull
  public final TextView tvRemainCoins;

  @NonNull
  public final ViewPager2 vpGiftList;

  private FragmentClaimGiftsCollectionListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlBlack, @NonNull RelativeLayout rlDt, @NonNull RelativeLayout rlWhite,
      @NonNull DesignerTabLayout tlGiftListBlack, @NonNull DesignerTabLayout tlGiftListWhite,
      @NonNull TextView tvClaimHistory, @NonNull TextView tvCoinsDetail,
      @NonNull TextView tvRemainCoins, @NonNull ViewPager2 vpGiftList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llHeader = llHeader;
    this.rlBlack = rlBlack;
    this.rlDt = rlDt;
    this.rlWhite = rlWhite;
    this.tlGiftListBlack = tlGiftListBlack;
    this.tlGiftListWhite = tlGiftListWhite;
    this.tvClaimHistory = tvClaimHistory;
    this.tvCoinsDetail = tvCoinsDetail;
    this.tvRemainCoins = tvRemainCoins;
    this.vpGiftList = vpGiftList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimGiftsCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's top element gets no container LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimGiftsCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CoordinatorLayout top view itself. A
    // supplied parent still provides LayoutParams for that view.
    View root = inflater.inflate(R.layout.fragment_claim_gifts_collection_list, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimGiftsCollectionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks out with id naming that view. Reaching the return means all eleven ids
    // were found under the top view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlBlack;
      RelativeLayout rlBlack = rootView.findViewById(id);
      if (rlBlack == null) {
        break missingId;
      }

      id = R.id.rlDt;
      RelativeLayout rlDt = rootView.findViewById(id);
      if (rlDt == null) {
        break missingId;
      }

      id = R.id.rlWhite;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      // Both tab layouts are required, so a layout variant holding only one of them fails here.
      id = R.id.tlGiftListBlack;
      DesignerTabLayout tlGiftListBlack = rootView.findViewById(id);
      if (tlGiftListBlack == null) {
        break missingId;
      }

      id = R.id.tlGiftListWhite;
      DesignerTabLayout tlGiftListWhite = rootView.findViewById(id);
      if (tlGiftListWhite == null) {
        break missingId;
      }

      id = R.id.tvClaimHistory;
      TextView tvClaimHistory = rootView.findViewById(id);
      if (tvClaimHistory == null) {
        break missingId;
      }

      id = R.id.tvCoinsDetail;
      TextView tvCoinsDetail = rootView.findViewById(id);
      if (tvCoinsDetail == null) {
        break missingId;
      }

      id = R.id.tvRemainCoins;
      TextView tvRemainCoins = rootView.findViewById(id);
      if (tvRemainCoins == null) {
        break missingId;
      }

      id = R.id.vpGiftList;
      ViewPager2 vpGiftList = rootView.findViewById(id);
      if (vpGiftList == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups pass, so a wrong top view
      // type surfaces as ClassCastException here, not as the missing-view error.
      return new FragmentClaimGiftsCollectionListBinding((CoordinatorLayout) rootView, appBarLayout,
          llHeader, rlBlack, rlDt, rlWhite, tlGiftListBlack, tlGiftListWhite, tvClaimHistory,
          tvCoinsDetail, tvRemainCoins, vpGiftList);
    }
    // Example: if every view up to tvCoinsDetail is found but tvRemainCoins is absent, id is
    // R.id.tvRemainCoins, and its resource name is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
