/*
 * Base of PublishActivity that sets up Hilt: it holds the activity's component manager, injects
 * the activity once its context is available, and supplies Hilt's view model factory. Injection
 * and the Hilt factory apply only when the application is a Hilt component holder; otherwise the
 * base factory is used.
 */
package com.valrinor.hstoolv2.publish.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.talvario.base.components.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PublishActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PublishActivity() {
    super();
    // Injection runs from the context-available callback, so fields are set as soon as the
    // activity's context is ready.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field and the lock make sure only one component manager is created, even when
    // several threads ask for it first at the same time.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Hilt's part runs only under the app's Hilt application; elsewhere the plain factories serve. */
  public boolean hiltApplication() {
    return getApplication() instanceof GeneratedComponentManager;
  }

  public void inject() {
    // The injected flag turns repeat calls into no-ops.
    if (!injected && hiltApplication()) {
      injected = true;
      ((PublishActivity_GeneratedInjector) generatedComponent()).injectPublishActivity(UnsafeCasts.<PublishActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the base factory.
    return hiltApplication() ? DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()) : super.getDefaultViewModelProviderFactory();
  }
}
