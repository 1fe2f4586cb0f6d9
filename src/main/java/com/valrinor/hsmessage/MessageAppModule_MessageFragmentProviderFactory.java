package com.valrinor.hsmessage;

import com.talvario.interfaces.IFragmentProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageAppModule_MessageFragmentProviderFactory implements Provider<IFragmentProvider> {
  @Override
  public IFragmentProvider get() {
    return messageFragmentProvider();
  }

  public static IFragmentProvider messageFragmentProvider() {
    return Preconditions.checkNotNullFromProvides(MessageAppModule.INSTANCE.messageFragmentProvider());
  }
}
