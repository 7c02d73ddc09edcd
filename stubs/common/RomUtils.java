// Stand-in for the outside privacy-hook SDK's ROM check: whether its hook engine supports this
// device's ROM on Android 10. The stand-in engine hooks nothing, so it claims no ROM.
package common;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isTargetRom() {
        return false;
    }
}
