/*
 * Supplies the design survey API from the DesignAppModule singleton; get() adds nothing beyond the
 * static call, which throws on a null result.
 */
package com.valrinor.hsdesign;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesignAppModule_DesignSurveyApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return designSurveyApi();
  }

  public static Object designSurveyApi() {
    return Preconditions.checkNotNullFromProvides(DesignAppModule.INSTANCE.designSurveyApi());
  }
}
