/*
 * Fills MainFragment's tab-provider map by assigning the given map reference straight to the
 * instance's public field, with no check.
 */
package com.valrinor.hshomepage;

import com.talvario.interfaces.IFragmentProvider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector {
  public static void injectTabFragmentProviderMap(MainFragment instance,
      Map<String, IFragmentProvider> tabFragmentProviderMap) {
    instance.tabFragmentProviderMap = tabFragmentProviderMap;
  }
}
