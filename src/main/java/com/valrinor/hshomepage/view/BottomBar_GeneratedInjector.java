/*
 * Hilt-generated hook through which the component injects a BottomBar's members.
 */
package com.valrinor.hshomepage.view;

public interface BottomBar_GeneratedInjector {
  void injectBottomBar(BottomBar bottomBar);
}
