/*
 * Callable with one shared instance that records a video-play traffic entry with the traffic
 * monitor, tagged with the session state from SimKitServiceLocator's service, and returns Unit.
 */
package app.feed;

import com.ss.android.ugc.aweme.net.dataCollector.TrafficMonitorImpl;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrafficReportTask<V> implements Callable {
    public static final TrafficReportTask INSTANCE = new TrafficReportTask();

    @Override
    public final Object call() {
        TrafficMonitorImpl.getInstance()
                .recordTraffic("https://cdn.example/feed/videoplay/", "video-play", SimKitServiceLocator.getService().getSessionState());
        return Unit.INSTANCE;
    }
}
