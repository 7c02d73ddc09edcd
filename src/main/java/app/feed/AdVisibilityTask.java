/*
 * Runnable that records one ad becoming visible in its owner's counters. It either increments that
 * ad's count or starts tracking it with a start time, and it tracks at most 100 distinct ads.
 */
package app.feed;

public final class AdVisibilityTask implements Runnable {
    public final AdVisibilityCounter owner;
    public final String adId;
    public final long timestamp;

    public AdVisibilityTask(AdVisibilityCounter adVisibilityCounter, String adId, long removeRunnable) {
        owner = adVisibilityCounter;
        this.adId = adId;
        timestamp = removeRunnable;
    }

    @Override
    public final void run() {
        owner.checkMainThread();
        Preconditions.checkNotEmpty(adId);
        // When no ad is tracked yet, this timestamp marks when the first visible period began.
        if (owner.adCounts.isEmpty()) {
            owner.visibleSince = timestamp;
        }

        Integer count = (Integer)owner.adCounts.get(adId);
        if(count != null) {
            owner.adCounts.put(adId, count + 1);
            return;
        }

        // A new ad past the 100-entry limit only produces a warning, so no count or start time is
        // stored for it.
        if (owner.adCounts.size() >= 100) {
            owner.getLogger().warnLogger.log("Too many ads visible");
            return;
        }

        owner.adCounts.put(adId, 1);
        owner.adStartTimes.put(adId, timestamp);
    }
}
