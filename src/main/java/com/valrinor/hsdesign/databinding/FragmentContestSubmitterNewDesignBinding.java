/*
 * Wraps the submitter new-design layout by keeping ten child views, found under a LinearLayout
 * root, in public final fields that callers use directly. An instance comes either from inflate,
 * which creates the tree from R.layout.fragment_contest_submitter_new_design, or from bind on an
 * existing root. bind checks the ids one at a time in a fixed order and builds the holder only
 * after all ten lookups succeed, so callers never see a partly filled binding. Each lookup's
 * declared type must match the view that actually sits in the layout.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;

public final class FragmentContestSubmitterNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoomListContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconWeb;

  @NonNull
  public final CoordinatorLayout roomList;

  @NonNull
  public final LinearLayout startWithWebBig;

  @NonNull
  public final RelativeLayout startWithWebSmall;

  @NonNull
  public final TextView tvDesignWith;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvWeb;

  @NonNull
  public final TextView tvWebName;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a non-null
   * view.
   */
  private FragmentContestSubmitterNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoomListContainer, @NonNull ImageView icon,
      @NonNull ImageView iconWeb, @NonNull CoordinatorLayout roomList,
      @NonNull LinearLayout startWithWebBig, @NonNull RelativeLayout startWithWebSmall,
      @NonNull TextView tvDesignWith, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvWeb, @NonNull TextView tvWebName) {
    this.rootView = rootView;
    this.flRoomListContainer = flRoomListContainer;
    this.icon = icon;
    this.iconWeb = iconWeb;
    this.roomList = roomList;
    this.startWithWebBig = startWithWebBig;
    this.startWithWebSmall = startWithWebSmall;
    this.tvDesignWith = tvDesignWith;
    this.tvTip = tvTip;
    this.tvWeb = tvWeb;
    this.tvWebName = tvWebName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestSubmitterNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestSubmitterNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the result is the layout root itself.
    // The parent only shapes its layout params and, when attachToParent is true, receives it
    // through addView.
    View root = inflater.inflate(R.layout.fragment_contest_submitter_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestSubmitterNewDesignBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each id may sit at any depth.
      // Its generic result is cast to the declared local type, and a type mismatch throws
      // ClassCastException before the null check is reached.
      id = R.id.flRoomListContainer;
      FrameLayout flRoomListContainer = rootView.findViewById(id);
      if (flRoomListContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconWeb;
      ImageView iconWeb = rootView.findViewById(id);
      if (iconWeb == null) {
        break missingId;
      }

      id = R.id.roomList;
      CoordinatorLayout roomList = rootView.findViewById(id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.startWithWebBig;
      LinearLayout startWithWebBig = rootView.findViewById(id);
      if (startWithWebBig == null) {
        break missingId;
      }

      id = R.id.startWithWebSmall;
      RelativeLayout startWithWebSmall = rootView.findViewById(id);
      if (startWithWebSmall == null) {
        break missingId;
      }

      id = R.id.tvDesignWith;
      TextView tvDesignWith = rootView.findViewById(id);
      if (tvDesignWith == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      AppCompatTextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tvWebName;
      TextView tvWebName = rootView.findViewById(id);
      if (tvWebName == null) {
        break missingId;
      }

      return new FragmentContestSubmitterNewDesignBinding((LinearLayout) rootView,
          flRoomListContainer, icon, iconWeb, roomList, startWithWebBig, startWithWebSmall,
          tvDesignWith, tvTip, tvWeb, tvWebName);
    }
    // With ten lookups, only the first missing id in this order is named. For example, if both
    // tvTip and tvWeb are absent, the message reports tvTip. getResourceName gives the name in its
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
