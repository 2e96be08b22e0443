/*
 * Theme setting choices; value is the stored integer, equal to each ordinal.
 */
package com.zentano.tlpacker.logic;

public enum AppTheme {
    SYSTEM(0),
    DARK(1),
    LIGHT(2);
    
    public final int value;

    private AppTheme(int value) {
        this.value = value;
    }
}
