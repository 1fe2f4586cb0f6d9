/*
 * Gives typed access to the fragment_guide_new layout: a ViewPager, a title, a go button, a page
 * indicator row and two tab views under a FrameLayout root. inflate or bind builds it, and each
 * view is looked up by id once in the constructor, so later code reads fields instead of searching
 * the view tree.
 */
package com.valrinor.talvario.newfunction.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.valrinor.R;

/** Binding of layout/fragment_guide_new. */
public final class GuideBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final ViewPager pager;
  @NonNull public final TextView title;
  @NonNull public final Button goButton;
  @NonNull public final LinearLayout pageIndicator;
  @NonNull public final View tabOne;
  @NonNull public final View tabTwo;

  private GuideBinding(@NonNull View rootView) {
    // The layout's root must be a FrameLayout, else this cast throws ClassCastException.
    root = (FrameLayout) rootView;
    pager = rootView.findViewById(R.id.pager);
    title = rootView.findViewById(R.id.title);
    goButton = rootView.findViewById(R.id.goButton);
    pageIndicator = rootView.findViewById(R.id.pageIndicator);
    tabOne = rootView.findViewById(R.id.tabOne);
    tabTwo = rootView.findViewById(R.id.tabTwo);
  }

  @Override @NonNull public FrameLayout getRoot() { return root; }

  @NonNull public static GuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added by hand only when attachToParent is true, so parent
    // must then be non-null.
    View v = inflater.inflate(R.layout.fragment_guide_new, parent, false);
    if (attachToParent) parent.addView(v);
    return bind(v);
  }

  @NonNull public static GuideBinding bind(@NonNull View rootView) { return new GuideBinding(rootView); }
}
