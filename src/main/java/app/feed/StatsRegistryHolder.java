package app.feed;

public final class StatsRegistryHolder {
    /**
     * One shared StatsRegistry2, created on first use of this holder.
     */
    public static final StatsRegistry2 registry = new StatsRegistry2();
}
