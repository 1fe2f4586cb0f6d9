/*
 * Connects a screen's model and UI and relays each lifecycle call to the UI.
 */
package com.talvario.android.gallery.base;

import android.os.Bundle;

/**
 * Presenter of a gallery screen; passes the lifecycle on to its UI.
 */
public class BasePresenter<U extends BaseUI, M extends BaseModel> {
    public BaseMvpActivity mContext;
    private final U ui;
    private final M model;

    @SuppressWarnings("unchecked")
    public BasePresenter(BaseMvpActivity context, U ui, M model) {
        mContext = context;
        this.ui = ui;
        this.model = model;
        if (ui != null) {
            // Back-link so the UI's getPresenter() returns this presenter.
            ui.mPresenter = this;
        }
    }

    public U getUI() {
        return ui;
    }

    public M getModel() {
        return model;
    }

    public void onCreate(Bundle savedInstanceState) {
        // ui is used without a check here, so a presenter whose lifecycle is driven needs a
        // non-null UI.
        ui.onCreate(savedInstanceState);
    }

    public void onResume() {
        ui.onResume();
    }

    public void onPause() {
        ui.onPause();
    }

    public void onDestroy() {
        ui.onDestroy();
    }
}
