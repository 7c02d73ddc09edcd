package app.device;

/**
 * The device package's hidden strings: the code keeps them encoded, and they stay that way here,
 * so asking for one fails.
 */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    public static Object decode(int key, int offset, int length, String seed, byte[] data) {
        throw new UnsupportedOperationException("hidden string " + key + " is not decoded");
    }
}
