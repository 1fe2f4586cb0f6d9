/*
 * Wraps the inflated activity_mgm layout, whose root is a RelativeLayout, and holds twenty-two
 * child views in final fields. These include two text inputs, a scroll container, a frame
 * container and several labels. Callers reach them through the fields instead of searching the
 * tree again. Both inflate overloads end in bind, which resolves every id in a fixed order. bind
 * returns a binding only when all views exist; otherwise it throws, naming the first id it could
 * not find. The object keeps no other state, and its references never change after construction.
 */
package com.valrinor.hsprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsprofile.R;

/**
 * The constructor is private, so bind is the only way to get an instance. It also guarantees that
 * each field was checked for null before being stored.
 */
public final class ActivityMgmBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the given view to RelativeLayout, so another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding holds the field only and reads no text from it. Any reading or validating of input
   * is left to the code that uses the binding.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etRootInput;

  /**
   * The binding adds nothing to this container. Whatever it shows is placed there by the caller
   * after inflation.
   */
  @NonNull
  public final FrameLayout flMgmInvitedListContainer;

  @NonNull
  public final ConstraintLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivFollowingClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llClaimGifts;

  @NonNull
  public final LinearLayout llRootBottom;

  /**
   * Found by id like the other children, and cast to NestedScrollView. A view of another class
   * with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClaimGifts;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMgmCode;

  @NonNull
  public final TextView tvMgmCount;

  @NonNull
  public final TextView tvRemainCoins;

  @NonNull
  public final TextView tvRootSubmit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitleBig;

  @NonNull
  public final AppCompatTextView tvTitleSmall;

  /**
   * Twenty-three positional parameters, fifteen of them TextView or AppCompatTextView. The
   * argument order in the return statement of bind must match this list exactly, because swapping
   * two views of the same type compiles and silently binds the wrong widget.
   */
  private ActivityMgmBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull EditText etRootInput, @NonNull FrameLayout flMgmInvitedListContainer,
      @NonNull ConstraintLayout flToolbar, @NonNull AppCompatImageView ivFollowingClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llClaimGifts,
      @NonNull LinearLayout llRootBottom, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvClaimGifts, @NonNull TextView tvCopy, @NonNull TextView tvMgmCode,
      @NonNull TextView tvMgmCount, @NonNull TextView tvRemainCoins, @NonNull TextView tvRootSubmit,
      @NonNull TextView tvShare, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvSubmit, @NonNull AppCompatTextView tvTitleBig,
      @NonNull AppCompatTextView tvTitleSmall) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etRootInput = etRootInput;
    this.flMgmInvitedListContainer = flMgmInvitedListContainer;
    this.flToolbar = flToolbar;
    this.ivFollowingClose = ivFollowingClose;
    this.llBottom = llBottom;
    this.llClaimGifts = llClaimGifts;
    this.llRootBottom = llRootBottom;
    this.scrollView = scrollView;
    this.tvClaimGifts = tvClaimGifts;
    this.tvCopy = tvCopy;
    this.tvMgmCode = tvMgmCode;
    this.tvMgmCount = tvMgmCount;
    this.tvRemainCoins = tvRemainCoins;
    this.tvRootSubmit = tvRootSubmit;
    this.tvShare = tvShare;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvSubmit = tvSubmit;
    this.tvTitleBig = tvTitleBig;
    this.tvTitleSmall = tvTitleSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes stay unapplied. Its size and
    // placement then come from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters are generated for the root. Attach is forced
    // to false so that inflate returns the layout's own root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_mgm, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgmBinding bind(@NonNull View rootView) {
    // Each step writes this before calling findViewById, so it always names the most recent
    // lookup. After a break, it is therefore the id that failed.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return. Only the
    // complete path reaches the constructor.
    missingId: {
      id = R.id.etInput;
      // The search covers rootView and all its descendants. A view that has this id but is not an
      // EditText makes the cast throw ClassCastException.
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etRootInput;
      EditText etRootInput = (EditText) rootView.findViewById(id);
      if (etRootInput == null) {
        break missingId;
      }

      id = R.id.flMgmInvitedListContainer;
      FrameLayout flMgmInvitedListContainer = (FrameLayout) rootView.findViewById(id);
      if (flMgmInvitedListContainer == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      ConstraintLayout flToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivFollowingClose;
      AppCompatImageView ivFollowingClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivFollowingClose == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llClaimGifts;
      LinearLayout llClaimGifts = (LinearLayout) rootView.findViewById(id);
      if (llClaimGifts == null) {
        break missingId;
      }

      id = R.id.llRootBottom;
      LinearLayout llRootBottom = (LinearLayout) rootView.findViewById(id);
      if (llRootBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvClaimGifts;
      TextView tvClaimGifts = (TextView) rootView.findViewById(id);
      if (tvClaimGifts == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvMgmCode;
      TextView tvMgmCode = (TextView) rootView.findViewById(id);
      if (tvMgmCode == null) {
        break missingId;
      }

      id = R.id.tvMgmCount;
      TextView tvMgmCount = (TextView) rootView.findViewById(id);
      if (tvMgmCount == null) {
        break missingId;
      }

      id = R.id.tvRemainCoins;
      TextView tvRemainCoins = (TextView) rootView.findViewById(id);
      if (tvRemainCoins == null) {
        break missingId;
      }

      id = R.id.tvRootSubmit;
      TextView tvRootSubmit = (TextView) rootView.findViewById(id);
      if (tvRootSubmit == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = (TextView) rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = (TextView) rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = (TextView) rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleBig;
      AppCompatTextView tvTitleBig = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tvTitleSmall;
      AppCompatTextView tvTitleSmall = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. Each argument must sit in the same
      // slot as the constructor parameter it is meant for.
      return new ActivityMgmBinding((RelativeLayout) rootView, etInput, etRootInput, flMgmInvitedListContainer, flToolbar, ivFollowingClose, llBottom, llClaimGifts, llRootBottom, scrollView, tvClaimGifts, tvCopy, tvMgmCode, tvMgmCount, tvRemainCoins, tvRootSubmit, tvShare, tvStep1, tvStep2, tvStep3, tvSubmit, tvTitleBig, tvTitleSmall);
    }
    // Runs only after a break. getResourceName converts the remembered integer into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest absent view in lookup order appears in the message. For example, if
    // etRootInput and tvStep2 are both missing, the message names etRootInput, because it is
    // looked up second and tvStep2 eighteenth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
