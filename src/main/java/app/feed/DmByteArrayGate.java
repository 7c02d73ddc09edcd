/*
 * Reads the dm_bytearray boolean from layered config, calling getInstance first.
 */
package app.feed;

public final class DmByteArrayGate {
    public static final boolean isDmByteArrayEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "dm_bytearray", true);
    }
}
