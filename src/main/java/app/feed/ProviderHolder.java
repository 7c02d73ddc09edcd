package app.feed;

/**
 * Holds the boost provider CapabilityController chose for the detected platform. It stays null on
 * platforms that have none.
 */
public final class ProviderHolder {
    public static BoostProvider provider;

    private ProviderHolder() {
    }

    /** Drops the boosts of the current provider, if there is one. */
    public static void reset() {
        if (provider != null) {
            provider.reset();
        }
    }
}
