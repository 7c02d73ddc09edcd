package app.feed;

/**
 * The downloaded custom font files (FontTask fills them in; null until then) and the FontConfig
 * name of each weight: 1 regular, 2 semibold, 3 bold. The set has no italic files, so an italic
 * request gets the upright weight.
 */
public final class FontRegistry {
    public static String regular;
    public static String semibold;
    public static String bold;
    public static String textRegular;
    public static String textMedium;
    public static String textBold;
    public static String displayRegular;
    public static String displayMedium;
    public static String displayBold;

    private FontRegistry() {
    }

    /** The FontConfig name of the weight. */
    public static String getFamily(int weight, boolean italic) {
        switch (weight) {
            case 2:
                return FontWeightConfig.SEMIBOLD;
            case 3:
                return FontWeightConfig.BOLD;
            default:
                return FontWeightConfig.REGULAR;
        }
    }

    /** The family and size of a tux font code. */
    public static FontSpec find(int font) {
        return new FontSpec(font);
    }

    public static String get(int weight, boolean italic) {
        return getFamily(weight, italic);
    }

    /** The font file of the weight; null when it is not downloaded. */
    public static String getPath(int weight, boolean italic) {
        switch (weight) {
            case 2:
                return semibold;
            case 3:
                return bold;
            default:
                return regular;
        }
    }
}
