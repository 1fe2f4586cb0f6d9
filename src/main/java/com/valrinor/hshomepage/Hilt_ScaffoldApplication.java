/*
 * Gives the application a singleton dependency component and injects the application's own fields
 * from it. The component manager holds a supplier that builds the component around this
 * application's context. generatedComponent() hands out that component, and onCreate() casts it to
 * the injector interface to fill the fields.
 */
package com.valrinor.hshomepage;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScaffoldApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerScaffoldApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ScaffoldApplication.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses must call through here. Injection happens before super.onCreate(), so injected
   * fields are already set when a subclass continues after its own super.onCreate() call.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((ScaffoldApplication_GeneratedInjector) generatedComponent()).injectScaffoldApplication(UnsafeCasts.<ScaffoldApplication>unsafeCast(this));
    super.onCreate();
  }
}
