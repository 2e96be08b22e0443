/*
 * Language setting choices; value is the integer stored in preferences.
 */
package com.zentano.tlpacker.logic;

public enum AppLanguage {
    SYSTEM(0),
    ENGLISH(1),
    RUSSIAN(2);
    
    public final int value;

    private AppLanguage(int value) {
        this.value = value;
    }
}
