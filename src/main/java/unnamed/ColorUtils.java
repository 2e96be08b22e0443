package unnamed;

/** The settings' name for ColorConverter: hands on to it. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static Integer parseColor(String hex) {
        return ColorConverter.fromHex(hex);
    }

    public static String formatColor(int color) {
        return ColorConverter.toHex(color);
    }
}
