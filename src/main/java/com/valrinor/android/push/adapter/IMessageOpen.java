/*
 * Contract for reacting when a user opens a push message, given its id and raw body.
 */
package com.valrinor.android.push.adapter;

import android.content.Context;

public interface IMessageOpen {

    void onMessageOpen(Context context, String messageId, String messageBody);
}
