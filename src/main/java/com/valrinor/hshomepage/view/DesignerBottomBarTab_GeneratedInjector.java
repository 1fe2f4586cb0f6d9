/*
 * Hilt-generated hook through which the component injects a DesignerBottomBarTab's members.
 */
package com.valrinor.hshomepage.view;

public interface DesignerBottomBarTab_GeneratedInjector {
  void injectDesignerBottomBarTab(DesignerBottomBarTab designerBottomBarTab);
}
