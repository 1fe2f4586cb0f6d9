/*
 * Three close-button choices, Auto, Show and Hide, in that ordinal order.
 */
package com.valrinor.sdk.view;

public enum HSAnchorOptions$CloseButtonOption {
    Auto,
    Show,
    Hide
}
