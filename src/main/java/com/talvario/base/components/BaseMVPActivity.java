/*
 * An activity that owns a presenter created at construction. It attaches the UI after onCreate and
 * detaches it in onDestroy before the activity's own teardown.
 */
package com.talvario.base.components;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talvario.base.BasePresenter;
import com.talvario.base.IBaseUI;

public abstract class BaseMVPActivity<P extends BasePresenter<U>, U extends IBaseUI> extends BaseActivity implements IBaseUI {

  public P presenter;

  public BaseMVPActivity() {
    // This runs in the constructor, before subclass fields are initialised and before the activity
    // has a Context, so createPresenter must not rely on either.
    presenter = createPresenter();
  }

  /**
   * 创建Presenter
   *
   * @return 创建的具体Presenter实例
   */
  public abstract P createPresenter();

  /**
   * 获取UI
   *
   * @return 当前的UI实例对象
   */
  public abstract U getUi();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter.onUiReady(getUi());
  }

  @Override
  public void onDestroy() {
    presenter.onUiDestroy(getUi());
    super.onDestroy();
  }
}
