/*
 * Supplies the fully qualified PublishViewModel class name as a string key.
 */
package com.valrinor.hstoolv2.publish.viewmodel;

public final class PublishViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.valrinor.hstoolv2.publish.viewmodel.PublishViewModel";
  }
}
