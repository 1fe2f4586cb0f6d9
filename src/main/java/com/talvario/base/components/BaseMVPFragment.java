/*
 * Base fragment that pairs itself with a presenter. The UI is attached in onCreate and detached in
 * onDestroy.
 */
package com.talvario.base.components;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvario.base.BasePresenter;
import com.talvario.base.IBaseUI;

public abstract class BaseMVPFragment<P extends BasePresenter<U>, U extends IBaseUI> extends BaseFragment implements IBaseUI {

  public P presenter;

  public BaseMVPFragment() {
    // Runs during construction, before subclass field initializers, so createPresenter must not
    // depend on subclass fields.
    presenter = createPresenter();
  }

  public abstract P createPresenter();

  public abstract U getUi();

  public P getPresenter() {
    return presenter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The UI is attached in onCreate, before the fragment's view is created.
    presenter.onUiReady(getUi());
  }

  @Override
  public void onDestroy() {
    // The presenter is detached before the base class tears down.
    presenter.onUiDestroy(getUi());
    super.onDestroy();
  }
}
