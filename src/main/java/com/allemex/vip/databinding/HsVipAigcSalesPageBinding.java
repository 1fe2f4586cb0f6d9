/*
 * Holds typed references to the views of the hs_vip_aigc_sales_page layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind can also wrap a tree inflated elsewhere: it finds all
 * nineteen child views by id and passes them, with the root LinearLayout, to the private
 * constructor. getRoot returns that root so it can be placed in a hierarchy, and all fields are
 * fixed at construction, so one binding always reflects one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allemex.vip.R;
import com.talvario.commonview.LoadingView;

public final class HsVipAigcSalesPageBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; bind casts the root it is given to
   * LinearLayout, so this is always that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child view assigned once in the constructor and is non-null once
   * bind returns, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView cardPay;

  @NonNull
  public final ConstraintLayout clGiftCodeDesc;

  @NonNull
  public final AppCompatTextView contentButton;

  @NonNull
  public final LinearLayout contentDesc;

  @NonNull
  public final AppCompatEditText etGiftCode;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatTextView googlePay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGiftCode;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final AppCompatTextView paypal;

  @NonNull
  public final AppCompatTextView paypalBottom;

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
   * Private, so bind is the only way to build an instance, which means every argument here was
   * found in the same view tree.
   */
  private HsVipAigcSalesPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cardPay, @NonNull ConstraintLayout clGiftCodeDesc,
      @NonNull AppCompatTextView contentButton, @NonNull LinearLayout contentDesc,
      @NonNull AppCompatEditText etGiftCode, @NonNull FrameLayout flLoading,
      @NonNull AppCompatTextView googlePay, @NonNull RecyclerView list,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGiftCode, @NonNull LoadingView loading,
      @NonNull AppCompatTextView paypal, @NonNull AppCompatTextView paypalBottom,
      @NonNull TextView tvAgreement, @NonNull TextView tvApply, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvSavePrice, @NonNull TextView tvSubsDesc, @NonNull TextView tvWrongCode) {
    this.rootView = rootView;
    this.cardPay = cardPay;
    this.clGiftCodeDesc = clGiftCodeDesc;
    this.contentButton = contentButton;
    this.contentDesc = contentDesc;
    this.etGiftCode = etGiftCode;
    this.flLoading = flLoading;
    this.googlePay = googlePay;
    this.list = list;
    this.llContent = llContent;
    this.llGiftCode = llGiftCode;
    this.loading = loading;
    this.paypal = paypal;
    this.paypalBottom = paypalBottom;
    this.tvAgreement = tvAgreement;
    this.tvApply = tvApply;
    this.tvDesc = tvDesc;
    this.tvSavePrice = tvSavePrice;
    this.tvSubsDesc = tvSubsDesc;
    this.tvWrongCode = tvWrongCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static HsVipAigcSalesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsVipAigcSalesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false so the call returns the inflated root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.hs_vip_aigc_sales_page, parent, false);
    // Attachment is done by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsVipAigcSalesPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the view that was not found; for example, if cardPay is found but clGiftCodeDesc is not,
    // the message names clGiftCodeDesc and no later views are searched.
    missingId: {
      id = R.id.cardPay;
      // findViewById searches rootView and its descendants; if the layout declares a different
      // view type for this id, the cast throws ClassCastException instead of yielding null.
      AppCompatTextView cardPay = (AppCompatTextView) rootView.findViewById(id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.clGiftCodeDesc;
      ConstraintLayout clGiftCodeDesc = (ConstraintLayout) rootView.findViewById(id);
      if (clGiftCodeDesc == null) {
        break missingId;
      }

      id = R.id.contentButton;
      AppCompatTextView contentButton = (AppCompatTextView) rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      LinearLayout contentDesc = (LinearLayout) rootView.findViewById(id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.etGiftCode;
      AppCompatEditText etGiftCode = (AppCompatEditText) rootView.findViewById(id);
      if (etGiftCode == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.googlePay;
      AppCompatTextView googlePay = (AppCompatTextView) rootView.findViewById(id);
      if (googlePay == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llGiftCode;
      LinearLayout llGiftCode = (LinearLayout) rootView.findViewById(id);
      if (llGiftCode == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.paypal;
      AppCompatTextView paypal = (AppCompatTextView) rootView.findViewById(id);
      if (paypal == null) {
        break missingId;
      }

      id = R.id.paypalBottom;
      AppCompatTextView paypalBottom = (AppCompatTextView) rootView.findViewById(id);
      if (paypalBottom == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSavePrice;
      TextView tvSavePrice = (TextView) rootView.findViewById(id);
      if (tvSavePrice == null) {
        break missingId;
      }

      id = R.id.tvSubsDesc;
      TextView tvSubsDesc = (TextView) rootView.findViewById(id);
      if (tvSubsDesc == null) {
        break missingId;
      }

      id = R.id.tvWrongCode;
      TextView tvWrongCode = (TextView) rootView.findViewById(id);
      if (tvWrongCode == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new HsVipAigcSalesPageBinding((LinearLayout) rootView, cardPay, clGiftCodeDesc,
          contentButton, contentDesc, etGiftCode, flLoading, googlePay, list, llContent, llGiftCode,
          loading, paypal, paypalBottom, tvAgreement, tvApply, tvDesc, tvSavePrice, tvSubsDesc,
          tvWrongCode);
    }
    // id still holds the last value assigned before the break, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
