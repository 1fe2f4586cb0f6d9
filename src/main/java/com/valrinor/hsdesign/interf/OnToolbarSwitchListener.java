/*
 * Turns app bar scroll offsets into a two-state switch. onSwitch is called only when the remaining
 * scroll distance crosses switchDistance in either direction.
 */
package com.valrinor.hsdesign.interf;

import com.google.android.material.appbar.AppBarLayout;

public abstract class OnToolbarSwitchListener implements AppBarLayout.OnOffsetChangedListener {

    public boolean toolbarSwitch;

    public int switchDistance;

    public OnToolbarSwitchListener(int switchDistance) {
        this.switchDistance = switchDistance;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // This is the remaining distance before full collapse. With a range of 300, an offset of
        // -260 gives 40, which counts as switched when switchDistance is 50 or more.
        int distance = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
        if (distance <= switchDistance) {
            if (!toolbarSwitch) {
                toolbarSwitch = true;
                onSwitch(true);
            }
        } else {
            if (toolbarSwitch) {
                toolbarSwitch = false;
                onSwitch(false);
            }
        }

    }

    public boolean isToolbarSwitch() {
        return toolbarSwitch;
    }

    public abstract void onSwitch(boolean isSwitched);

}
