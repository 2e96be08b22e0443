/*
 * Choices for when new items get a prefix; value is the stored integer.
 */
package com.zentano.tlpacker.logic;

public enum PrefixMode {
    NEVER(0),
    ONLY_WHEN_MULTIPLE_FILES(1),
    ALWAYS(2);
    
    public final int value;

    private PrefixMode(int value) {
        this.value = value;
    }
}
