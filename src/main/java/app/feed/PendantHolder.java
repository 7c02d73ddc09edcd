package app.feed;

public final class PendantHolder {
    /**
     * Returns the shared manager, which PendantManager.instance creates lazily.
     */
    public static PendantManager getManager() {
        return (PendantManager) PendantManager.instance.getValue();
    }
}
