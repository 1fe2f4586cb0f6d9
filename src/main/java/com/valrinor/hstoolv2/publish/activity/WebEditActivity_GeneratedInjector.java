/*
 * Declares one method that takes a WebEditActivity to perform member injection on it.
 */
package com.valrinor.hstoolv2.publish.activity;

public interface WebEditActivity_GeneratedInjector {
  void injectWebEditActivity(WebEditActivity webEditActivity);
}
