/*
 * StatsSink whose callbacks do nothing; GcBlockerSelector falls back to it whenever GC blocking is
 * unavailable.
 */
package app.feed;

public final class NoopStatsSink extends StatsSink {
    public NoopStatsSink(byte b) {
    }

    @Override
    public final void onCost(long cost) {
    }

    @Override
    public final void onLabel(String label) {
    }

    @Override
    public final void onEvent(String event) {
    }

}
