/*
 * Puts each update's send plus receive bytes into exactly one of three start-up buckets in
 * report.startUp, chosen from the snapshot's inLaunchPeriod and isNewUser flags.
 */
package app.feed;

public final class StartUpCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        boolean needWifi = snapshot.inLaunchPeriod;
        boolean inForeground = snapshot.isNewUser;
        long total = snapshot.sendBytes + snapshot.receiveBytes;
        TrafficStartUpModel startUp = report.startUp;
        // Launch period with a new user goes to new-user cold start, and any other launch-period
        // update goes to cold start. Everything outside the launch period goes to warm start,
        // whatever isNewUser says.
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
