/*
 * Supplies the tool API object from the ToolAppModule singleton, and Dagger's check throws if the
 * module returns null.
 */
package com.valrinor.hstool;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolAppModule_ToolApiFactory implements Provider {
  public static Object toolApi() {
     return Preconditions.checkNotNullFromProvides(ToolAppModule.INSTANCE.toolApi());
  }

  @Override
  public Object get() {
    return toolApi();
  }
}
