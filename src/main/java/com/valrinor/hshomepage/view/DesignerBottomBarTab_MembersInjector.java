/*
 * Sets DesignerBottomBarTab's mContext field on an instance during Hilt member injection.
 */
package com.valrinor.hshomepage.view;

import android.content.Context;

public final class DesignerBottomBarTab_MembersInjector {
  public static void injectMContext(DesignerBottomBarTab instance, Context mContext) {
    instance.mContext = mContext;
  }
}
