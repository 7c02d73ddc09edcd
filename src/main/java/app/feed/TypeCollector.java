/*
 * Adds each update's send plus receive bytes to report.trafficType. The bytes always go to
 * totalTraffic, and also to one network bucket when the snapshot's network name is recognised.
 */
package app.feed;

public final class TypeCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        long total = snapshot.sendBytes + snapshot.receiveBytes;
        TrafficTypeModel type = report.trafficType;
        type.totalTraffic += total;
        // networkType must be non-null, because hashCode is called on it.
        String viaProto = snapshot.networkType;
        // Each case constant is the String.hashCode of the literal that case checks, and the
        // equals inside guards against other strings with the same hash. For example, 2g hashes to
        // 50*31+103 = 1653.
        switch (viaProto.hashCode()) {
            case -1068855134:
                // mobile and the 2g to 5g names all go to dataTraffic.
                if (viaProto.equals("mobile")) {
                    type.dataTraffic += total;
                    return;
                }
                // A string that only shares this hash adds nothing beyond totalTraffic.
                return;
            case -284840886:
                if (viaProto.equals("unknown")) {
                    type.unknownTraffic += total;
                    return;
                }
                return;
            case 1653:
                if (viaProto.equals("2g")) {
                    type.dataTraffic += total;
                    return;
                }
                return;
            case 1684:
                if (viaProto.equals("3g")) {
                    type.dataTraffic += total;
                    return;
                }
                return;
            case 1715:
                if (viaProto.equals("4g")) {
                    type.dataTraffic += total;
                    return;
                }
                return;
            case 1746:
                if (viaProto.equals("5g")) {
                    type.dataTraffic += total;
                    return;
                }
                return;
            case 3649301:
                if (viaProto.equals("wifi")) {
                    type.wifiTraffic += total;
                    return;
                }
                return;
            // Any other name, such as an empty string, adds only to totalTraffic; unlike
            // TypeRateCollector, there is no fallback to unknown.
            default:
        }
    }
}
