/*
 * Names four color models: HSL, RGB, CMYK and LAB.
 */
package unnamed;

public enum ColorModel {
    HSL, RGB, CMYK, LAB;

    ColorModel(){}
}
