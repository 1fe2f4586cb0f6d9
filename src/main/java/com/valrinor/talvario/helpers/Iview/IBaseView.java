package com.valrinor.talvario.helpers.Iview;

/**
 * Presenter 实现层的基类BaseView
 */
public interface IBaseView {

}
