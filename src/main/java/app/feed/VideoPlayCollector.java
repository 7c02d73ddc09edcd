/*
 * For updates whose mimeType is in the video play set, adds the bytes and one play to
 * report.videoPlay. The stored data saver flag decides between the data saver pair and the normal
 * pair.
 */
package app.feed;

public final class VideoPlayCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        long total = snapshot.sendBytes + snapshot.receiveBytes;
        TrafficVideoPlayModel videoPlay = report.videoPlay;
        if (TrafficMimeTypes.videoPlayTypes.contains(snapshot.mimeType)) {

            // The flag is read on every update, so switching data saver changes only where later
            // plays are counted.
            if (((Boolean) DataSaverModeStore.dataSaverMode.get()).booleanValue()) {
                videoPlay.dataSaverVideoPlayTraffic += total;
                videoPlay.dataSaverVideoVideoPlayCount++;
            } else {
                videoPlay.videoPlayTraffic += total;
                videoPlay.videoPlayCount++;
            }
        }
    }
}
