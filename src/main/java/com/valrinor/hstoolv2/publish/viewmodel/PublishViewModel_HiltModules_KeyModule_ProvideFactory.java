/*
 * Provides the PublishViewModel key string. Both get and the static provide route through the key
 * module and a non-null check.
 */
package com.valrinor.hstoolv2.publish.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PublishViewModel_HiltModules$KeyModule.provide());
  }
}
