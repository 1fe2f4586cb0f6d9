/*
 * Supplies the design contest API: get() delegates to designDesignContestApi(), which calls the
 * DesignAppModule singleton on every request and throws rather than return null.
 */
package com.valrinor.hsdesign;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_DesignDesignContestApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return designDesignContestApi();
  }

  public static Object designDesignContestApi() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.designDesignContestApi());
  }
}
