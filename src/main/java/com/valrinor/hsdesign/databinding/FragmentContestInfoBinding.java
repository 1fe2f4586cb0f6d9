/*
 * Holds typed references to the twenty-one child views of the fragment_contest_info layout, whose
 * root is a ConstraintLayout. Either inflate overload ends in bind, which looks up every child by
 * ID in the order the fields are declared. It builds the binding only if all of them are present;
 * the first absent ID is reported by name in a NullPointerException. The fields are final and set
 * only by the private constructor, so callers read views from them but cannot swap them. Three of
 * the fields are ConstraintLayout Group helpers rather than visible widgets.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.widget.HSContestStatusView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class FragmentContestInfoBinding implements ViewBinding {
  /**
   * The same view that bind received, kept as a ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy the layout IDs, so APP and WEB keep their upper-case spelling.
   */
  @NonNull
  public final TextView APP;

  @NonNull
  public final TextView WEB;

  @NonNull
  public final RecyclerView appAwards;

  @NonNull
  public final AppCompatImageView awardBg;

  @NonNull
  public final HSContestStatusView csContestStatus;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field can hide several views at once.
   */
  @NonNull
  public final Group groupContestInfoAwardDesc;

  @NonNull
  public final Group groupContestInfoRequirement;

  @NonNull
  public final Group groupContestInfoTime;

  @NonNull
  public final TUrlImageView ivContestBg;

  /**
   * Typed as a plain View, so any widget under the mask ID satisfies the lookup.
   */
  @NonNull
  public final View mask;

  /**
   * Looked up under the ID switch_btn; a view of a type other than LinearLayout there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout switchBtn;

  @NonNull
  public final AppCompatTextView tvContestInfoAwardDesc;

  @NonNull
  public final AppCompatTextView tvContestInfoAwardDescTitle;

  @NonNull
  public final AppCompatTextView tvContestInfoDesc;

  @NonNull
  public final AppCompatTextView tvContestInfoRequirement;

  @NonNull
  public final AppCompatTextView tvContestInfoRequirementTitle;

  @NonNull
  public final AppCompatTextView tvContestInfoTime;

  @NonNull
  public final AppCompatTextView tvContestInfoTimeTitle;

  @NonNull
  public final AppCompatTextView tvContestInfoTitle;

  @NonNull
  public final AppCompatTextView tvContestInfoTranslate;

  @NonNull
  public final RecyclerView webAwards;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes each view only after
   * its lookup returned non-null.
   */
  private FragmentContestInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView APP,
      @NonNull TextView WEB, @NonNull RecyclerView appAwards, @NonNull AppCompatImageView awardBg,
      @NonNull HSContestStatusView csContestStatus, @NonNull Group groupContestInfoAwardDesc,
      @NonNull Group groupContestInfoRequirement, @NonNull Group groupContestInfoTime,
      @NonNull TUrlImageView ivContestBg, @NonNull View mask, @NonNull LinearLayout switchBtn,
      @NonNull AppCompatTextView tvContestInfoAwardDesc,
      @NonNull AppCompatTextView tvContestInfoAwardDescTitle,
      @NonNull AppCompatTextView tvContestInfoDesc,
      @NonNull AppCompatTextView tvContestInfoRequirement,
      @NonNull AppCompatTextView tvContestInfoRequirementTitle,
      @NonNull AppCompatTextView tvContestInfoTime,
      @NonNull AppCompatTextView tvContestInfoTimeTitle,
      @NonNull AppCompatTextView tvContestInfoTitle,
      @NonNull AppCompatTextView tvContestInfoTranslate, @NonNull RecyclerView webAwards) {
    this.rootView = rootView;
    this.APP = APP;
    this.WEB = WEB;
    this.appAwards = appAwards;
    this.awardBg = awardBg;
    this.csContestStatus = csContestStatus;
    this.groupContestInfoAwardDesc = groupContestInfoAwardDesc;
    this.groupContestInfoRequirement = groupContestInfoRequirement;
    this.groupContestInfoTime = groupContestInfoTime;
    this.ivContestBg = ivContestBg;
    this.mask = mask;
    this.switchBtn = switchBtn;
    this.tvContestInfoAwardDesc = tvContestInfoAwardDesc;
    this.tvContestInfoAwardDescTitle = tvContestInfoAwardDescTitle;
    this.tvContestInfoDesc = tvContestInfoDesc;
    this.tvContestInfoRequirement = tvContestInfoRequirement;
    this.tvContestInfoRequirementTitle = tvContestInfoRequirementTitle;
    this.tvContestInfoTime = tvContestInfoTime;
    this.tvContestInfoTimeTitle = tvContestInfoTimeTitle;
    this.tvContestInfoTitle = tvContestInfoTitle;
    this.tvContestInfoTranslate = tvContestInfoTranslate;
    this.webAwards = webAwards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then adds the view only when
    // asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestInfoBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups share this block. Each sets id before searching, so a break carries the
    // failing ID to the throw below, and no view after the break point is looked up.
    missingId: {
      id = R.id.APP;
      // Typed as TextView rather than AppCompatTextView; a view of either type satisfies this
      // lookup because AppCompatTextView extends TextView.
      TextView APP = rootView.findViewById(id);
      if (APP == null) {
        break missingId;
      }

      id = R.id.WEB;
      TextView WEB = rootView.findViewById(id);
      if (WEB == null) {
        break missingId;
      }

      id = R.id.appAwards;
      // appAwards and webAwards are both RecyclerViews and are told apart only by their IDs.
      RecyclerView appAwards = rootView.findViewById(id);
      if (appAwards == null) {
        break missingId;
      }

      id = R.id.awardBg;
      AppCompatImageView awardBg = rootView.findViewById(id);
      if (awardBg == null) {
        break missingId;
      }

      id = R.id.csContestStatus;
      // The lookup's type comes from the variable, so the view under csContestStatus must be an
      // HSContestStatusView or a subclass of it.
      HSContestStatusView csContestStatus = rootView.findViewById(id);
      if (csContestStatus == null) {
        break missingId;
      }

      id = R.id.groupContestInfoAwardDesc;
      Group groupContestInfoAwardDesc = rootView.findViewById(id);
      if (groupContestInfoAwardDesc == null) {
        break missingId;
      }

      id = R.id.groupContestInfoRequirement;
      Group groupContestInfoRequirement = rootView.findViewById(id);
      if (groupContestInfoRequirement == null) {
        break missingId;
      }

      id = R.id.groupContestInfoTime;
      // The three Group lookups run in a row; if groupContestInfoRequirement is missing,
      // groupContestInfoTime is never searched.
      Group groupContestInfoTime = rootView.findViewById(id);
      if (groupContestInfoTime == null) {
        break missingId;
      }

      id = R.id.ivContestBg;
      TUrlImageView ivContestBg = rootView.findViewById(id);
      if (ivContestBg == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // This is the one lookup whose ID spelling differs from its variable name.
      id = R.id.switch_btn;
      LinearLayout switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvContestInfoAwardDesc;
      AppCompatTextView tvContestInfoAwardDesc = rootView.findViewById(id);
      if (tvContestInfoAwardDesc == null) {
        break missingId;
      }

      id = R.id.tvContestInfoAwardDescTitle;
      AppCompatTextView tvContestInfoAwardDescTitle = rootView.findViewById(id);
      if (tvContestInfoAwardDescTitle == null) {
        break missingId;
      }

      id = R.id.tvContestInfoDesc;
      AppCompatTextView tvContestInfoDesc = rootView.findViewById(id);
      if (tvContestInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvContestInfoRequirement;
      AppCompatTextView tvContestInfoRequirement = rootView.findViewById(id);
      if (tvContestInfoRequirement == null) {
        break missingId;
      }

      id = R.id.tvContestInfoRequirementTitle;
      AppCompatTextView tvContestInfoRequirementTitle = rootView.findViewById(id);
      if (tvContestInfoRequirementTitle == null) {
        break missingId;
      }

      id = R.id.tvContestInfoTime;
      AppCompatTextView tvContestInfoTime = rootView.findViewById(id);
      if (tvContestInfoTime == null) {
        break missingId;
      }

      id = R.id.tvContestInfoTimeTitle;
      AppCompatTextView tvContestInfoTimeTitle = rootView.findViewById(id);
      if (tvContestInfoTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvContestInfoTitle;
      AppCompatTextView tvContestInfoTitle = rootView.findViewById(id);
      if (tvContestInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvContestInfoTranslate;
      AppCompatTextView tvContestInfoTranslate = rootView.findViewById(id);
      if (tvContestInfoTranslate == null) {
        break missingId;
      }

      id = R.id.webAwards;
      // This is the last lookup, so a layout lacking only webAwards still runs the twenty earlier
      // searches before failing.
      RecyclerView webAwards = rootView.findViewById(id);
      if (webAwards == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout passes all the lookups and then fails with ClassCastException.
      return new FragmentContestInfoBinding((ConstraintLayout) rootView, APP, WEB, appAwards,
          awardBg, csContestStatus, groupContestInfoAwardDesc, groupContestInfoRequirement,
          groupContestInfoTime, ivContestBg, mask, switchBtn, tvContestInfoAwardDesc,
          tvContestInfoAwardDescTitle, tvContestInfoDesc, tvContestInfoRequirement,
          tvContestInfoRequirementTitle, tvContestInfoTime, tvContestInfoTimeTitle,
          tvContestInfoTitle, tvContestInfoTranslate, webAwards);
    }
    // Converts the failing numeric ID to its resource name; for example, a missing
    // tvContestInfoTime makes the message end with that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
