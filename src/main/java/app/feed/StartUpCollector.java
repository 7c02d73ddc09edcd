package app.feed;

public final class StartUpCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        boolean needWifi = snapshot.needWifi;
        boolean inForeground = snapshot.inForeground;
        long total = snapshot.endTime + snapshot.startTime;
        TrafficStartUpModel startUp = report.startUp;
        // needWifi with inForeground goes to newUserColdStartTraffic, needWifi alone to
        // coldStartTraffic, and anything else to warmStartTraffic. Exactly one field grows per
        // update.
        if (needWifi) {
            if (inForeground) {
                startUp.newUserColdStartTraffic += total;
                return;
            } else if (needWifi && !inForeground) {
                startUp.coldStartTraffic += total;
                return;
            }
        }
        startUp.warmStartTraffic += total;
    }
}
