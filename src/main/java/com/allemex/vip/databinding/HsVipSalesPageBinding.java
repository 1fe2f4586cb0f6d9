/*
 * Holds direct references to the views of the hs_vip_sales_page layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind searches that tree once, checks each required view, and then builds this immutable
 * holder. A missing required view ends binding with an exception that names its resource. Six
 * views are looked up without a check, so callers must null-check flLoading, indicator, modelList,
 * modelViewPager, paypalBottom and stylerDesc before use.
 */
package com.allemex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.DesignBannerIndicator;
import com.allemex.vip.R;
import com.talvario.commonview.LoadingView;

public final class HsVipSalesPageBinding implements ViewBinding {
  /**
   * bind casts the root to CardView and stores it here. getRoot hands back this same view, and
   * every field below is a descendant of it, so placing it on screen shows all bound views.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView cardPay;

  @NonNull
  public final ConstraintLayout clGiftCodeDesc;

  @NonNull
  public final AppCompatTextView contentButton;

  @NonNull
  public final LinearLayout contentDesc;

  @NonNull
  public final View contentTop;

  @NonNull
  public final AppCompatEditText etGiftCode;

  /**
   * bind looks this up without a null check, so it is null when the inflated layout has no view
   * with this ID. indicator, modelList, modelViewPager, paypalBottom and stylerDesc follow the
   * same rule.
   */
  @Nullable
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatTextView googlePay;

  @NonNull
  public final View imgClose;

  @Nullable
  public final DesignBannerIndicator indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGiftCode;

  @NonNull
  public final LoadingView loading;

  @Nullable
  public final RecyclerView modelList;

  @Nullable
  public final ViewPager2 modelViewPager;

  @NonNull
  public final AppCompatTextView paypal;

  @Nullable
  public final AppCompatTextView paypalBottom;

  @Nullable
  public final LinearLayout stylerDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView tvSubsDesc;

  @NonNull
  public final TextView tvWrongCode;

  /**
   * Only stores its arguments. The null checks and the CardView cast all happen in bind before
   * this runs.
   */
  private HsVipSalesPageBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cardPay,
      @NonNull ConstraintLayout clGiftCodeDesc, @NonNull AppCompatTextView contentButton,
      @NonNull LinearLayout contentDesc, @NonNull View contentTop,
      @NonNull AppCompatEditText etGiftCode, @Nullable FrameLayout flLoading,
      @NonNull AppCompatTextView googlePay, @NonNull View imgClose,
      @Nullable DesignBannerIndicator indicator, @NonNull RecyclerView list,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGiftCode, @NonNull LoadingView loading,
      @Nullable RecyclerView modelList, @Nullable ViewPager2 modelViewPager,
      @NonNull AppCompatTextView paypal, @Nullable AppCompatTextView paypalBottom,
      @Nullable LinearLayout stylerDesc, @NonNull TextView title, @NonNull TextView tvAgreement,
      @NonNull TextView tvApply, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvSavePrice, @NonNull TextView tvSubsDesc, @NonNull TextView tvWrongCode) {
    this.rootView = rootView;
    this.cardPay = cardPay;
    this.clGiftCodeDesc = clGiftCodeDesc;
    this.contentButton = contentButton;
    this.contentDesc = contentDesc;
    this.contentTop = contentTop;
    this.etGiftCode = etGiftCode;
    this.flLoading = flLoading;
    this.googlePay = googlePay;
    this.imgClose = imgClose;
    this.indicator = indicator;
    this.list = list;
    this.llContent = llContent;
    this.llGiftCode = llGiftCode;
    this.loading = loading;
    this.modelList = modelList;
    this.modelViewPager = modelViewPager;
    this.paypal = paypal;
    this.paypalBottom = paypalBottom;
    this.stylerDesc = stylerDesc;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvApply = tvApply;
    this.tvDesc = tvDesc;
    this.tvSavePrice = tvSavePrice;
    this.tvSubsDesc = tvSubsDesc;
    this.tvWrongCode = tvWrongCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes produce no parent layout params and the
   * view comes back unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HsVipSalesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsVipSalesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the returned view is the layout's own root rather than the parent, which bind
    // needs for its CardView cast.
    View root = inflater.inflate(R.layout.hs_vip_sales_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsVipSalesPageBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its ID.
    int id;
    // Required views are checked in declaration order, and the first missing one stops the search.
    // For example, if both cardPay and title are absent, the message names cardPay.
    missingId: {
      id = R.id.cardPay;
      AppCompatTextView cardPay = rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.clGiftCodeDesc;
      ConstraintLayout clGiftCodeDesc = rootView.findViewById(id);
      if (clGiftCodeDesc == null) {
        break missingId;
      }

      id = R.id.contentButton;
      AppCompatTextView contentButton = rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      LinearLayout contentDesc = rootView.findViewById(id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.contentTop;
      View contentTop = rootView.findViewById(id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.etGiftCode;
      AppCompatEditText etGiftCode = rootView.findViewById(id);
      if (etGiftCode == null) {
        break missingId;
      }

      // Optional lookup with no break, so a layout without flLoading yields a null field instead
      // of an exception.
      FrameLayout flLoading = rootView.findViewById(R.id.flLoading);

      id = R.id.googlePay;
      AppCompatTextView googlePay = rootView.findViewById(id);
      if (googlePay == null) {
        break missingId;
      }

      id = R.id.imgClose;
      View imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // Optional like flLoading, and the field may stay null.
      DesignBannerIndicator indicator = rootView.findViewById(R.id.indicator);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGiftCode;
      LinearLayout llGiftCode = rootView.findViewById(id);
      if (llGiftCode == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      RecyclerView modelList = rootView.findViewById(R.id.modelList);

      ViewPager2 modelViewPager = rootView.findViewById(R.id.modelViewPager);

      id = R.id.paypal;
      AppCompatTextView paypal = rootView.findViewById(id);
      if (paypal == null) {
        break missingId;
      }

      AppCompatTextView paypalBottom = rootView.findViewById(R.id.paypalBottom);

      LinearLayout stylerDesc = rootView.findViewById(R.id.stylerDesc);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSavePrice;
      TextView tvSavePrice = rootView.findViewById(id);
      if (tvSavePrice == null) {
        break missingId;
      }

      id = R.id.tvSubsDesc;
      TextView tvSubsDesc = rootView.findViewById(id);
      if (tvSubsDesc == null) {
        break missingId;
      }

      id = R.id.tvWrongCode;
      TextView tvWrongCode = rootView.findViewById(id);
      if (tvWrongCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example a root
      // passed in from a different layout.
      return new HsVipSalesPageBinding((CardView) rootView, cardPay, clGiftCodeDesc, contentButton,
          contentDesc, contentTop, etGiftCode, flLoading, googlePay, imgClose, indicator, list,
          llContent, llGiftCode, loading, modelList, modelViewPager, paypal, paypalBottom,
          stylerDesc, title, tvAgreement, tvApply, tvDesc, tvSavePrice, tvSubsDesc, tvWrongCode);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
