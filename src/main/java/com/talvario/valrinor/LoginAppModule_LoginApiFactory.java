/*
 * Supplies the login API object for dependency injection. get returns
 * LoginAppModule.INSTANCE.loginApi() and rejects a null result through Dagger's Preconditions.
 */
package com.talvario.valrinor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginAppModule_LoginApiFactory implements Provider {
  @Override
  public Object get() {
    return loginApi();
  }

  public static Object loginApi() {
    return Preconditions.checkNotNullFromProvides(LoginAppModule.INSTANCE.loginApi());
  }
}
