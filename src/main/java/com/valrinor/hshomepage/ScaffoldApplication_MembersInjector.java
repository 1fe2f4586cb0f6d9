package com.valrinor.hshomepage;

import com.valrinor.hshomepage.component.MainInjector;

public final class ScaffoldApplication_MembersInjector {
  public static void injectMainInjector(ScaffoldApplication instance, MainInjector mainInjector) {
    instance.mainInjector = mainInjector;
  }
}
