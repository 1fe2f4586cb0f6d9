/*
 * Binds the views of layout_design_header, which this class inflates straight into a caller's
 * parent instead of giving it a root of its own. inflate adds the layout's content to the parent
 * and then bind searches that parent for ten required views by ID. The parent therefore becomes
 * the binding's root, and getRoot returns it. bind also works on any view that already contains
 * those IDs, because no cast is applied to the root.
 */
package com.valrinor.hsdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsdesign.R;
import com.talvario.commonview.carousel.StackCarousel;

public final class LayoutDesignHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flAiDesigner;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final FrameLayout flToolV1;

  @NonNull
  public final FrameLayout flToolV1AR;

  @NonNull
  public final LinearLayout oldFunc;

  @NonNull
  public final StackCarousel stackCarousel;

  @NonNull
  public final AppCompatTextView tvAiDesigner;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvQuickStart;

  @NonNull
  public final AppCompatTextView tvToolV1Title;

  private LayoutDesignHeaderBinding(@NonNull View rootView, @NonNull FrameLayout flAiDesigner,
      @NonNull FrameLayout flQuickStart, @NonNull FrameLayout flToolV1,
      @NonNull FrameLayout flToolV1AR, @NonNull LinearLayout oldFunc,
      @NonNull StackCarousel stackCarousel, @NonNull AppCompatTextView tvAiDesigner,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvQuickStart,
      @NonNull AppCompatTextView tvToolV1Title) {
    this.rootView = rootView;
    this.flAiDesigner = flAiDesigner;
    this.flQuickStart = flQuickStart;
    this.flToolV1 = flToolV1;
    this.flToolV1AR = flToolV1AR;
    this.oldFunc = oldFunc;
    this.stackCarousel = stackCarousel;
    this.tvAiDesigner = tvAiDesigner;
    this.tvNew = tvNew;
    this.tvQuickStart = tvQuickStart;
    this.tvToolV1Title = tvToolV1Title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here, with a
    // message naming the argument, before inflate is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the content joins parent's
    // children. Calling this twice on the same parent adds the content twice, and findViewById
    // then returns the first match in child order, which is the earlier copy.
    inflater.inflate(R.layout.layout_design_header, parent);
    // Binds against parent, not the inflated view, because the views were added into parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutDesignHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the first missing view.
    // The ten checks run in field order and stop at the first failure. A view found with the wrong
    // type throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.flAiDesigner;
      FrameLayout flAiDesigner = (FrameLayout) rootView.findViewById(id);
      if (flAiDesigner == null) {
        break missingId;
      }

      id = R.id.flQuickStart;
      FrameLayout flQuickStart = (FrameLayout) rootView.findViewById(id);
      if (flQuickStart == null) {
        break missingId;
      }

      id = R.id.flToolV1;
      FrameLayout flToolV1 = (FrameLayout) rootView.findViewById(id);
      if (flToolV1 == null) {
        break missingId;
      }

      id = R.id.flToolV1AR;
      FrameLayout flToolV1AR = (FrameLayout) rootView.findViewById(id);
      if (flToolV1AR == null) {
        break missingId;
      }

      id = R.id.oldFunc;
      LinearLayout oldFunc = (LinearLayout) rootView.findViewById(id);
      if (oldFunc == null) {
        break missingId;
      }

      id = R.id.stackCarousel;
      StackCarousel stackCarousel = (StackCarousel) rootView.findViewById(id);
      if (stackCarousel == null) {
        break missingId;
      }

      id = R.id.tvAiDesigner;
      AppCompatTextView tvAiDesigner = (AppCompatTextView) rootView.findViewById(id);
      if (tvAiDesigner == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = (AppCompatTextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvQuickStart;
      AppCompatTextView tvQuickStart = (AppCompatTextView) rootView.findViewById(id);
      if (tvQuickStart == null) {
        break missingId;
      }

      id = R.id.tvToolV1Title;
      AppCompatTextView tvToolV1Title = (AppCompatTextView) rootView.findViewById(id);
      if (tvToolV1Title == null) {
        break missingId;
      }

      return new LayoutDesignHeaderBinding(rootView, flAiDesigner, flQuickStart, flToolV1,
          flToolV1AR, oldFunc, stackCarousel, tvAiDesigner, tvNew, tvQuickStart, tvToolV1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
