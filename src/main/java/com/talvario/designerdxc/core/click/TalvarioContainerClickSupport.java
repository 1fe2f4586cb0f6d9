/*
 * Holds the click listener a caller hands in, so that it can be read back later through
 * getClickListener.
 */
package com.talvario.designerdxc.core.click;

import com.talvario.designerdxc.core.click.interfaces.ClickListener;

public class TalvarioContainerClickSupport {

    public ClickListener mClickListener;

    public TalvarioContainerClickSupport(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public ClickListener getClickListener() {
        return mClickListener;
    }
}
