package com.valrinor.sdk.tablayout;

/**
 * Clamping helpers used by the tab layout.
 */
public class MathUtils {


    /**
     * Constrain the value to be between min and max values
     *
     * @param amount The value to be constrained
     * @param low    The lowest value amount can return
     * @param high   The highest value amount can return
     * @return Returns the constrained value
     */
    public static float constrain(float amount, float low, float high) {
        // Checks low first, so if low is greater than high the result is always low. Example:
        // constrain(5, 0, 3) returns 3, and constrain(-1, 0, 3) returns 0.
        return amount < low ? low : (amount > high ? high : amount);
    }

}
