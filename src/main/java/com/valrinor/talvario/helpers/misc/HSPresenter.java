package com.valrinor.talvario.helpers.misc;

/**
 * 用于表现层的基类
 */
public class HSPresenter {
}
