/*
 * Supplies the contest API object for injection: get() and the static contestApi() both call the
 * DesignAppModule singleton on each request and reject a null result.
 */
package com.valrinor.hsdesign;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_ContestApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return contestApi();
  }

  public static Object contestApi() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.contestApi());
  }
}
