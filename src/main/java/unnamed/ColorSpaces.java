package unnamed;

/**
 * Sets a colour from a colour int in its colour space (as andcolorpicker's converter hub does);
 * RGB is the only space here.
 */
public final class ColorSpaces {
    private static final ColorSpaces RGB = new ColorSpaces();

    private ColorSpaces() {
    }

    public static ColorSpaces of(ColorModel colorModel) {
        if (colorModel != ColorModel.RGB) {
            throw new IllegalArgumentException("No converter for " + colorModel);
        }
        return RGB;
    }

    public void setFromColorInt(IntegerRGBColor color, int colorInt) {
        color.setColorInt(colorInt);
    }
}
