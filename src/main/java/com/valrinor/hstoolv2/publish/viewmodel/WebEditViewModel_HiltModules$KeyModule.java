/*
 * Supplies the fully qualified WebEditViewModel class name as a string key.
 */
package com.valrinor.hstoolv2.publish.viewmodel;

public final class WebEditViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.valrinor.hstoolv2.publish.viewmodel.WebEditViewModel";
  }
}
