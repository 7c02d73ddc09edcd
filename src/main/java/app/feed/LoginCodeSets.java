/*
 * Defines two fixed integer code sets, filled once in the static block, and a mutable static
 * string that starts as "url_path".
 */
package app.feed;

public final class LoginCodeSets {
    /**
     * The primary set holds six codes and the secondary set five; the references are final and are
     * assigned only after each set is filled.
     */
    public static final IntegerSet<Integer> primaryCodes;
    public static final IntegerSet<Integer> secondaryCodes;
    public static String urlPath = "url_path";

    static {
        IntegerSet<Integer> primary = new IntegerSet<>();
        primary.add(2020);
        primary.add(2032);
        primary.add(2033);
        primary.add(2025);
        primary.add(2031);
        primary.add(2046);
        primaryCodes = primary;
        IntegerSet<Integer> secondary = new IntegerSet<>();
        secondary.add(1101);
        secondary.add(1102);
        secondary.add(1103);
        secondary.add(1104);
        secondary.add(1105);
        secondaryCodes = secondary;
    }
}
