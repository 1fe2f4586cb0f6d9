/*
 * Supplies the designRouter() result of CommunityAppModule.INSTANCE as a plain Object; every get()
 * calls the module again, and a null result throws.
 */
package com.valrinor.hscommunity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityAppModule_DesignRouterFactory implements Provider<Object> {
  @Override
  public Object get() {
    return designRouter();
  }

  public static Object designRouter() {
    return Preconditions.checkNotNullFromProvides(CommunityAppModule.INSTANCE.designRouter());
  }
}
