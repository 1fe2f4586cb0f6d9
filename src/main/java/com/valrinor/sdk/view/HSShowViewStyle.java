/*
 * Eight show and hide styles, each bound to a distinct power of two; fromInt turns one such value
 * back into its constant.
 */
package com.valrinor.sdk.view;

public enum HSShowViewStyle
{
    SIMPLE_SHOW(1),
    SIMPLE_HIDE(2),
    ANIMATE_SHOW(4),
    ANIMATE_SHOW_FROM_BOTTOM(8),
    ANIMATE_SHOW_FROM_RIGHT(16),
    ANIMATE_HIDE(32),
    AUTOMATIC_HIDE(64),
    UPDATE_CONTENT(128)
    ;

    private int             m_value;

    private HSShowViewStyle(int value)
    {
        m_value = value;
    }

    public static HSShowViewStyle fromInt(int showStyle)
    {
        for (HSShowViewStyle style : HSShowViewStyle.values())
        {
            // Exact match only: a combined value like 5 (1 | 4) or any unlisted number returns
            // null.
            if (style.getValue() == showStyle)
                return(style);
        }
        return(null);
    }

    public int getValue()
    {
        return(m_value);
    }
}
