/*
 * Provides the profileApi value from the ProfileAppModule singleton to dependency injection, typed
 * only as Object.
 */
package com.valrinor.hsprofile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAppModule_ProfileApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return profileApi();
  }

  public static Object profileApi() {
    // A null from the module throws instead of being returned, and each call queries the module
    // anew.
    return Preconditions.checkNotNullFromProvides(ProfileAppModule.INSTANCE.profileApi());
  }
}
