/*
 * Supplies the tool router object from the ToolAppModule singleton, and Dagger's check throws if
 * the module returns null.
 */
package com.valrinor.hstool;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolAppModule_ToolRouterFactory implements Provider {
  public static Object toolRouter() {
     return Preconditions.checkNotNullFromProvides(ToolAppModule.INSTANCE.toolRouter());
  }

  @Override
  public Object get() {
    return toolRouter();
  }
}
