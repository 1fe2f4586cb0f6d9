/*
 * Supplies the design room API: the static designRoomApi() lets callers skip get(), and both paths
 * call the DesignAppModule singleton and reject null.
 */
package com.valrinor.hsdesign;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_DesignRoomApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return designRoomApi();
  }

  public static Object designRoomApi() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.designRoomApi());
  }
}
