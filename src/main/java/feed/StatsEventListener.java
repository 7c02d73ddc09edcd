package feed;

import app.feed.Call;
import app.feed.CallEventListener;
import app.feed.ConnectionRecord;
import app.feed.HostStats;
import app.feed.RaceState;
import app.feed.HttpClientRequest;
import app.feed.RouteDecision;

import java.io.IOException;

/** Records the connection outcomes of a call into the host's stats: when it failed and succeeded. */
public final class StatsEventListener extends CallEventListener {
    public final HostStats stats;

    public StatsEventListener(HostStats stats) {
        this.stats = stats;
    }

    @Override
    public void onConnectFailed(RaceState raceState, IOException exception, ConnectionRecord record, HttpClientRequest request) {
        long now = System.currentTimeMillis();
        synchronized (stats) {
            if (stats.firstFailureTime == -1) {
                stats.firstFailureTime = now;
            }
            stats.lastFailureTime = now;
            stats.failCount = stats.failCount < 0 ? 1 : stats.failCount + 1;
        }
    }

    @Override
    public void onConnectionAcquired(Call call, RouteDecision routeDecision, long time) {
        synchronized (stats) {
            if (stats.successTime == -1) {
                stats.successTime = time;
            }
            stats.lastSuccessTime = time;
        }
    }
}
