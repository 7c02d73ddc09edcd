package app.feed;

public final class StatsRegistryHolder {
    /**
     * One shared StatsAttributeRegistry, created on first use of this holder.
     */
    public static final StatsAttributeRegistry registry = new StatsAttributeRegistry();
}
