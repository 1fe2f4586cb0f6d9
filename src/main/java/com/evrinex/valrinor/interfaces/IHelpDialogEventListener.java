/*
 * Callback pair notified when a help dialog shows and is dismissed.
 */
package com.evrinex.valrinor.interfaces;

public interface IHelpDialogEventListener
{
    public void helpDialogShowing();

    public void helpDialogDismissed();
}
