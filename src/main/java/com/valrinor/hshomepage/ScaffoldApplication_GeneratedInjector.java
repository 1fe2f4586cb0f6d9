/*
 * Declares the application-level entry point the singleton component uses to fill
 * ScaffoldApplication's injected fields; the parent class's onCreate calls it.
 */
package com.valrinor.hshomepage;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ScaffoldApplication_GeneratedInjector {
  void injectScaffoldApplication(ScaffoldApplication scaffoldApplication);
}
