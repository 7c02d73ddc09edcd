/*
 * A stage name and duration that StartupTracker.putStats writes into JSON.
 */
package app.feed;

public final class NamedDuration {
    public final String name;
    public final long durationMs;

    public NamedDuration(String name2, long durationMs2) {
        this.name = name2;
        this.durationMs = durationMs2;
    }
}
