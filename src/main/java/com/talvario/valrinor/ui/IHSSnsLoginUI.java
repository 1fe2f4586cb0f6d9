/*
 * Social sign-in screen contract that adds nothing to IBaseUI.
 */
package com.talvario.valrinor.ui;

import com.talvario.base.IBaseUI;

public interface IHSSnsLoginUI extends IBaseUI {
}
