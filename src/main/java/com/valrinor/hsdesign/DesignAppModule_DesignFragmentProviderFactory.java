/*
 * Supplies the IFragmentProvider for the design screen, typed where its sibling providers return
 * Object: get() calls the DesignAppModule singleton on each request and fails with an exception if
 * that call returns null.
 */
package com.valrinor.hsdesign;

import com.talvario.interfaces.IFragmentProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_DesignFragmentProviderFactory implements Provider<IFragmentProvider> {
  @Override
  public IFragmentProvider get() {
    return designFragmentProvider();
  }

  public static IFragmentProvider designFragmentProvider() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.designFragmentProvider());
  }
}
