package com.talvario.android.gallery.base;

import android.os.Bundle;
import android.widget.Toast;

/**
 * View side of a gallery screen; its presenter is set when the presenter is built.
 */
public class BaseUI<P extends BasePresenter> {
    public BaseMvpActivity mContext;
    P mPresenter;

    public BaseUI(BaseMvpActivity context) {
        mContext = context;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
