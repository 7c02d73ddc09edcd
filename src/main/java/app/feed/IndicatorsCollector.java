package app.feed;

/**
 * 指标收集器
 */
public final class IndicatorsCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        IndicatorsModel indicators = report.indicators;
        // An update's traffic is sendBytes + receiveBytes, the same sum every collector here adds.
        long total = snapshot.sendBytes + snapshot.receiveBytes;
        indicators.totalTraffic += total;
        String processName = snapshot.mimeType;
        // Video traffic is added to both fields, so videoTraffic is part of totalTraffic.
        if (TrafficMimeTypes.videoPlayTypes.contains(processName)) {
            indicators.videoTraffic += total;
        }
    }
}
