/*
 * Supplies the contest router: each get() asks the DesignAppModule singleton anew, and
 * checkNotNullFromProvides turns a null result into an exception.
 */
package com.valrinor.hsdesign;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_ContestRouterFactory implements Provider<Object> {
  @Override
  public Object get() {
    return contestRouter();
  }

  public static Object contestRouter() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.contestRouter());
  }
}
