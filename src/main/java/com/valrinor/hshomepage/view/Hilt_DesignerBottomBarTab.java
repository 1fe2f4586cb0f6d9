/*
 * Hilt base for DesignerBottomBarTab: its single constructor calls inject(), which fetches the
 * generated component through a lazily created ViewComponentManager and casts it to
 * DesignerBottomBarTab_GeneratedInjector to fill the tab's members, such as mContext. The injected
 * flag limits this to one injection per instance.
 */
package com.valrinor.hshomepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DesignerBottomBarTab extends FrameLayout implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_DesignerBottomBarTab(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    // Created on first use and reused for later generatedComponent calls.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DesignerBottomBarTab_GeneratedInjector) generatedComponent()).injectDesignerBottomBarTab(UnsafeCasts.<DesignerBottomBarTab>unsafeCast(this));
    }
  }
}
