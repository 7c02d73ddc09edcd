package app.feed;

/**
 * Plain stand-in for the settings-server switch by which the player watches for videos decoded in
 * software (SoftwareDecodeHook): its key appears nowhere in the tree, so the switch answers its
 * absent state (off).
 */
public final class DecodeCheckConfig {
    public boolean isDecodeCheckEnabled() {
        return false;
    }
}
