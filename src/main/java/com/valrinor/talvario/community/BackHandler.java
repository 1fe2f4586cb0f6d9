package com.valrinor.talvario.community;

/** What the community page does when its back button is pressed. */
public abstract class BackHandler extends com.valrinor.common.system.BackHandler {
    public abstract void onBack();
}
