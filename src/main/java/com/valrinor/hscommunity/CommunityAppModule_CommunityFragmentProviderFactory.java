/*
 * Hands out the module's IFragmentProvider: get() defers to the static
 * communityFragmentProvider(), which asks CommunityAppModule.INSTANCE anew on every call and
 * passes the result through Dagger's non-null check.
 */
package com.valrinor.hscommunity;

import com.talvario.interfaces.IFragmentProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityAppModule_CommunityFragmentProviderFactory implements Provider<IFragmentProvider> {
  @Override
  public IFragmentProvider get() {
    return communityFragmentProvider();
  }

  public static IFragmentProvider communityFragmentProvider() {
    return Preconditions.checkNotNullFromProvides(CommunityAppModule.INSTANCE.communityFragmentProvider());
  }
}
