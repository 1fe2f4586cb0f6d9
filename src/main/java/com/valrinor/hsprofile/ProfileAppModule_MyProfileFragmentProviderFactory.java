/*
 * Dagger factory that hands out the IFragmentProvider built by the ProfileAppModule singleton and
 * rejects a null result.
 */
package com.valrinor.hsprofile;

import com.talvario.interfaces.IFragmentProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAppModule_MyProfileFragmentProviderFactory implements Provider<IFragmentProvider> {
  @Override
  public IFragmentProvider get() {
    return myProfileFragmentProvider();
  }

  public static IFragmentProvider myProfileFragmentProvider() {
    // Nothing is cached here, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(ProfileAppModule.INSTANCE.myProfileFragmentProvider());
  }
}
