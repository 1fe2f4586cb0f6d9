/*
 * Binds the floor plan section's seven views to typed fields: an HSSquareContainer, a ViewPager2
 * with its indicator, a LinearLayout and three text views. Every inflate path ends in bind, which
 * looks the views up by id in declaration order. It throws a NullPointerException naming the first
 * id it cannot find, so any binding that is returned has all its fields set.
 */
package com.valrinor.hscommunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allemex.businessimpl.widget.DesignBannerIndicator;
import com.allemex.businessimpl.widget.HSSquareContainer;
import com.valrinor.hscommunity.R;

public final class LayoutWebDesignFloorPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSSquareContainer floorPlanImage;

  @NonNull
  public final ViewPager2 fpViewPager;

  @NonNull
  public final DesignBannerIndicator indicator;

  @NonNull
  public final LinearLayout llFloorPlan;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFloorPlanDesc;

  @NonNull
  public final TextView tvShowCaseTitle;

  private LayoutWebDesignFloorPlanBinding(@NonNull LinearLayout rootView,
      @NonNull HSSquareContainer floorPlanImage, @NonNull ViewPager2 fpViewPager,
      @NonNull DesignBannerIndicator indicator, @NonNull LinearLayout llFloorPlan,
      @NonNull TextView tvArea, @NonNull TextView tvFloorPlanDesc,
      @NonNull TextView tvShowCaseTitle) {
    this.rootView = rootView;
    this.floorPlanImage = floorPlanImage;
    this.fpViewPager = fpViewPager;
    this.indicator = indicator;
    this.llFloorPlan = llFloorPlan;
    this.tvArea = tvArea;
    this.tvFloorPlanDesc = tvFloorPlanDesc;
    this.tvShowCaseTitle = tvShowCaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebDesignFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebDesignFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but does not receive it here; the addView
    // below attaches it only when asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_web_design_floor_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebDesignFloorPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if fpViewPager is found but indicator is not, id is R.id.indicator at the break
    // and the message reports that entry.
    missingId: {
      id = R.id.floorPlanImage;
      HSSquareContainer floorPlanImage = rootView.findViewById(id);
      if (floorPlanImage == null) {
        break missingId;
      }

      id = R.id.fpViewPager;
      ViewPager2 fpViewPager = rootView.findViewById(id);
      if (fpViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      DesignBannerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llFloorPlan;
      LinearLayout llFloorPlan = rootView.findViewById(id);
      if (llFloorPlan == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvFloorPlanDesc;
      TextView tvFloorPlanDesc = rootView.findViewById(id);
      if (tvFloorPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvShowCaseTitle;
      TextView tvShowCaseTitle = rootView.findViewById(id);
      if (tvShowCaseTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups succeed. A root of another
      // class therefore fails with ClassCastException rather than with the missing-view message.
      return new LayoutWebDesignFloorPlanBinding((LinearLayout) rootView, floorPlanImage,
          fpViewPager, indicator, llFloorPlan, tvArea, tvFloorPlanDesc, tvShowCaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
