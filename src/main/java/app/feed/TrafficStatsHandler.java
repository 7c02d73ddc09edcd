/*
 * Once running, handles one tick per minute. Each tick counts itself, adds the indicator traffic
 * to running totals kept by TrafficSp, zeroes the indicators and re-posts message 2 after 60000
 * ms.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class TrafficStatsHandler extends Handler {
    public LazyInitializer owner;

    public TrafficStatsHandler(LazyInitializer lazyProviderImpl, Looper looper) {
        super(looper);
        this.owner = lazyProviderImpl;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        TrafficReporter reporter = (TrafficReporter) this.owner.capturedTarget;
        // Every third tick also increments the three-minute count; for example, the count going
        // from 5 to 6 triggers it.
        TrafficSp.setOneMinCount(TrafficSp.getOneMinCount2() + 1);
        if (TrafficSp.getOneMinCount2() % 3 == 0) {
            TrafficSp.setThreeMinCount(TrafficSp.getThreeMinCount2() + 1);
        }
        IndicatorsModel indicatorsModel = reporter.hub.report.indicators;
        // The totals are added before the indicators are zeroed below; reversing that order would
        // lose a minute of traffic.
        TrafficSp.setOneMinTotalTraffic(TrafficSp.getOneMinTotalTraffic2() + indicatorsModel.totalTraffic);
        TrafficSp.setOneMinVideoTraffic(TrafficSp.getOneMinVideoTraffic2() + indicatorsModel.videoTraffic);
        TrafficSp.getOneMinCount2();
        TrafficSp.getOneMinTotalTraffic2();
        TrafficSp.getOneMinVideoTraffic2();
        indicatorsModel.totalTraffic = 0;
        indicatorsModel.videoTraffic = 0;
        sendEmptyMessageDelayed(2, 60000);
    }
}
