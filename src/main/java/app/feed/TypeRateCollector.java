/*
 * Counts updates by network type in report.typeRate. Each update adds one to totalTrafficCount and
 * one to the data, wifi or unknown count.
 */
package app.feed;

public final class TypeRateCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        TrafficTypeRateModel typeRate = report.typeRate;
        typeRate.totalTrafficCount += 1;
        // networkType must be non-null, because hashCode is called on it.
        String type = snapshot.networkType;
        // Same hash-then-equals dispatch as TypeCollector, but with no case for unknown. That
        // name, any other name and a hash collision all break out of the switch.
        switch (type.hashCode()) {
            case -1068855134:
                if (type.equals("mobile")) {
                    typeRate.dataTrafficCount += 1;
                    return;
                }
                break;
            case 1653:
                if (type.equals("2g")) {
                    typeRate.dataTrafficCount += 1;
                    return;
                }
                break;
            case 1684:
                if (type.equals("3g")) {
                    typeRate.dataTrafficCount += 1;
                    return;
                }
                break;
            case 1715:
                if (type.equals("4g")) {
                    typeRate.dataTrafficCount += 1;
                    return;
                }
                break;
            case 1746:
                if (type.equals("5g")) {
                    typeRate.dataTrafficCount += 1;
                    return;
                }
                break;
            case 3649301:
                if (type.equals("wifi")) {
                    typeRate.wifiTrafficCount += 1;
                    return;
                }
                break;
        }
        // Every update not returned above ends here, for example unknown or an empty string, so
        // exactly one category count grows per update.
        typeRate.unknownTrafficCount += 1;
    }
}
