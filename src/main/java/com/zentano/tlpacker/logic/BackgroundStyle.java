/*
 * Background style choices; value is the integer stored in preferences.
 */
package com.zentano.tlpacker.logic;

public enum BackgroundStyle {
    BLACK_AND_WHITE(0),
    COLORED(1);
    
    public final int value;

    private BackgroundStyle(int value) {
        this.value = value;
    }
}
