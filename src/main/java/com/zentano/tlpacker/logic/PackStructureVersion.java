/*
 * Pack structure versions in ascending order; value is the stored version number.
 */
package com.zentano.tlpacker.logic;

public enum PackStructureVersion {
    V19(19),
    V20(20),
    V21(21),
    V22(22);
    
    public final int value;

    private PackStructureVersion(int value) {
        this.value = value;
    }
}
