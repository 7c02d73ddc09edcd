package app.feed;

public final class DmByteArrayGate {
    public static final boolean isDmByteArrayEnabled() {
        // Reads "dm_bytearray" on every call; unlike the new-user gate, nothing is cached.
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "dm_bytearray", true);
    }
}
