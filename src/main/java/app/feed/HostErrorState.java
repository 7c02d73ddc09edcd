/*
 * Per-host failure state: construction counts the first request, starts unblocked, and fixes the
 * reset window.
 */
package app.feed;

public final class HostErrorState {
    public int failureCount;
    public boolean blocked;
    public int totalCount;
    public int windowSize;

    public HostErrorState(int failureCount1, int windowSize1) {
        this.failureCount = failureCount1;
        this.totalCount = 1;
        this.blocked = false;
        this.windowSize = windowSize1;
    }
}
