/*
 * One named animation that AnimsManager applies to the view it is given.
 */
package com.talvario.designerdxc.core.anim;

import android.view.View;

public interface IDxcAnimInterface {

    void animView(View needAnimView);
}
