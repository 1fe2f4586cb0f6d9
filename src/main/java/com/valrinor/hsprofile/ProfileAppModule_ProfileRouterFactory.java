/*
 * Supplies the profile router from the ProfileAppModule singleton to dependency injection as a
 * plain Object.
 */
package com.valrinor.hsprofile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileAppModule_ProfileRouterFactory implements Provider<Object> {
  @Override
  public Object get() {
    // Injected get() calls and direct callers of the static accessor go through the same
    // null-checked path.
    return profileRouter();
  }

  public static Object profileRouter() {
    return Preconditions.checkNotNullFromProvides(ProfileAppModule.INSTANCE.profileRouter());
  }
}
