package com.valrinor.hsmessage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageAppModule_MessageApiFactory implements Provider<Object> {
  @Override
  public Object get() {
    return messageApi();
  }

  public static Object messageApi() {
    return Preconditions.checkNotNullFromProvides(MessageAppModule.INSTANCE.messageApi());
  }
}
