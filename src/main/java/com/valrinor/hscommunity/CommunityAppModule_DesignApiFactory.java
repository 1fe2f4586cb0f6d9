/*
 * Supplies an untyped Object from CommunityAppModule.INSTANCE.designApi(), fetched again on each
 * get() and checked non-null by Dagger before return.
 */
package com.valrinor.hscommunity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityAppModule_DesignApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return designApi();
  }

  public static Object designApi() {
    return Preconditions.checkNotNullFromProvides(CommunityAppModule.INSTANCE.designApi());
  }
}
