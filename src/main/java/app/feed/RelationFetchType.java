/*
 * Base for relation fetch kinds. It records per user when each kind last ran and decides whether
 * that kind may run again. Each method matches the instance, by equals, against six singleton
 * tags, each with its own stored key and interval. Any other subclass makes it throw
 * UnmatchedBranchException. shouldFetch measures from the time last stored by saveLastFetchTime,
 * so a fetch whose time is not saved does not restart its interval.
 */
package app.feed;

public abstract class RelationFetchType {
    public final String tag;

    /**
     * marker is ignored; only tag is kept.
     */
    public RelationFetchType(String tag, byte marker) {
        this.tag = tag;
    }

    public final long getLastFetchTime(String uid) {
        if(this.equals(ColdupFullTag.INSTANCE)) {
            // A missing entry yields 0, so a kind never fetched has an elapsed time equal to the
            // current clock and passes any ordinary interval.
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_full_fetch_time", 0);
        }

        if(this.equals(FontTag.INSTANCE)) {
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_font_diff_fetch_time", 0);
        }

        if(this.equals(MissingPageTag.INSTANCE)) {
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_fetch_missing_page_list", 0);
        }

        if(this.equals(ColdupTag.INSTANCE)) {
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_loader_diff_fetch_time", 0);
        }

        if(this.equals(ColdupSecondaryTag.INSTANCE)) {
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_cold_up_diff_fetch_time", 0);
        }

        if(this.equals(FrontierTag.INSTANCE)) {
            return KevaRepoCache.instance.getRepo(uid).getLong("last_relation_ws_diff_fetch_time", 0);
        }

        throw new UnmatchedBranchException();
    }

    /**
     * Store a System.currentTimeMillis value here, since shouldFetch subtracts it from that clock.
     */
    public final void saveLastFetchTime(long time, String uid) {
        if(this.equals(ColdupFullTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_full_fetch_time", time);
            return;
        }

        if(this.equals(FontTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_font_diff_fetch_time", time);
            return;
        }

        if(this.equals(MissingPageTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_fetch_missing_page_list", time);
            return;
        }

        if(this.equals(ColdupTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_loader_diff_fetch_time", time);
            return;
        }

        if(this.equals(ColdupSecondaryTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_cold_up_diff_fetch_time", time);
            return;
        }

        if(this.equals(FrontierTag.INSTANCE)) {
            KevaRepoCache.instance.getRepo(uid).storeLong("last_relation_ws_diff_fetch_time", time);
            return;
        }

        throw new UnmatchedBranchException();
    }

    public final boolean shouldFetch(String uid) {
        // Elapsed time is in milliseconds while config intervals are in seconds, hence the * 1000.
        // Example: ColdupFull with the default 259200 needs 259200000 ms, three days, since the
        // last save.
        long elapsed = System.currentTimeMillis() - this.getLastFetchTime(uid);
        if(this.equals(FontTag.INSTANCE)) {
            return elapsed >= ContactUpdateFreqManager.getFreqConfig().fontInterval * 1000;
        }

        // Interval in seconds for types without a configured frequency.
        long defaultInterval = 600;
        if(this.equals(ColdupFullTag.INSTANCE)) {
            return elapsed >= ContactUpdateFreqManager.getFreqConfig().updateInterval * 1000;
        }

        // MissingPage and Coldup both use the fixed 600 seconds, so they pass once ten minutes
        // have elapsed.
        if(this.equals(MissingPageTag.INSTANCE)) {
            ContactUpdateFreqManager.getFreqConfig();
            return elapsed >= defaultInterval * 1000;
        }

        if(this.equals(ColdupTag.INSTANCE)) {
            ContactUpdateFreqManager.getFreqConfig();
            return elapsed >= defaultInterval * 1000;
        }

        if(this.equals(ColdupSecondaryTag.INSTANCE)) {
            return elapsed >= ContactUpdateFreqManager.getFreqConfig().coldUpInterval * 1000;
        }

        // A frontier interval of 0, the default, lets every check pass unless the clock has gone
        // backwards.
        if(this.equals(FrontierTag.INSTANCE)) {
            return elapsed >= ContactUpdateFreqManager.getFreqConfig().frontierInterval * 1000;
        }

        throw new UnmatchedBranchException();
    }
}
