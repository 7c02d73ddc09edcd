package app.feed;

/**
 * Tells whether a config key has a value synced from the settings server (kept in
 * ABTestLocalStore). ConfigGetterImpl falls back to the registry default for keys it rejects, and
 * HybridOverrideRegistry treats a hybrid-marked key without a synced value as hybrid.
 */
public final class HybridChecker {
    public static final HybridChecker instance = new HybridChecker();

    private HybridChecker() {
    }

    public boolean check(String key) {
        return key != null && ABTestLocalStore.instance.contains(key);
    }
}
