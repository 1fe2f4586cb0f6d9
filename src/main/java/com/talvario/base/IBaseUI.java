/*
 * The minimal contract a UI offers its presenter: only a Context.
 */
package com.talvario.base;

import android.content.Context;

/**
 * @Description 基础MVP中的UI接口
 */

public interface IBaseUI {

    Context getContext();

}
