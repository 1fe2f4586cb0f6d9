/*
 * A presenter that holds its UI between onUiReady and onUiDestroy. Subclasses override onUiUnready
 * for cleanup, which runs while ui is still set.
 */
package com.talvario.base;

/**
 * @Description 基础MVP架构的Presenter
 */

public abstract class BasePresenter<U extends IBaseUI> {

    public U ui;

    /**
     * Fragment可见标记
     */
    public boolean isFragmentVisible = false;

    public void onUiReady(U ui) {
        this.ui = ui;
    }

    /**
     * Final, so the reference is always cleared after the hook runs.
     */
    public final void onUiDestroy(U ui) {
        onUiUnready(ui);
        this.ui = null;
    }

    public U getUi() {
        return ui;
    }

    public void onUiUnready(U ui) {

    }

}
