/*
 * Supplies a custom view together with the state string that selects it.
 */
package com.talvario.designerdxc.core.commonstate;

import android.content.Context;
import android.view.View;

public interface ICommonStateView {

    View getView(Context context);

    String getState();
}
