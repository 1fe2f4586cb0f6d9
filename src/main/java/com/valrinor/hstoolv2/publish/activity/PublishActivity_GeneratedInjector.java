/*
 * Declares one method that takes a PublishActivity to perform member injection on it.
 */
package com.valrinor.hstoolv2.publish.activity;

public interface PublishActivity_GeneratedInjector {
  void injectPublishActivity(PublishActivity publishActivity);
}
