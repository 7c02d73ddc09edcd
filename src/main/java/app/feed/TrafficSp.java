/*
 * Declares six persisted settings in a store named traffic_sp. They are a sampling value that
 * defaults to -1.0f, one-minute total and video traffic, one-minute and three-minute counts, and a
 * flag for whether the database move to Keva has been done. Each static getter unboxes the value
 * from its PrefItem, and each setter writes through the same item.
 */
package app.feed;

public final class TrafficSp extends KevaStore {

    public static final PrefItem oneMinCount;
    public static final PrefItem threeMinCount;
    public static final PrefItem isDBMigrateToKeva;

    static {
        // Each DelegatedPropertyRef is built and not kept; only the PrefItems created below hold a
        // reference to the store.
        new DelegatedPropertyRef(TrafficSp.class, "samplingValue", "getSamplingValue()F");
        new DelegatedPropertyRef(TrafficSp.class, "oneMinTotalTraffic", "getOneMinTotalTraffic()J");
        new DelegatedPropertyRef(TrafficSp.class, "oneMinVideoTraffic", "getOneMinVideoTraffic()J");
        new DelegatedPropertyRef(TrafficSp.class, "oneMinCount", "getOneMinCount()I");
        new DelegatedPropertyRef(TrafficSp.class, "threeMinCount", "getThreeMinCount()I");
        new DelegatedPropertyRef(TrafficSp.class, "isDBMigrateToKeva", "isDBMigrateToKeva()Z");
        // One store instance backs all six items, so they share the traffic_sp store.
        TrafficSp trafficMonitorKeva = new TrafficSp();
        // The default types differ: float here, long for the traffic totals, int for the counts,
        // and boolean for the flag.
        samplingValue = new PrefItem(trafficMonitorKeva, "key_sampling_value", -1.0f);
        oneMinTotalTraffic = new PrefItem(trafficMonitorKeva, "key_one_min_total_traffic", 0L);
        oneMinVideoTraffic = new PrefItem(trafficMonitorKeva, "key_one_min_video_traffic", 0L);
        oneMinCount = new PrefItem(trafficMonitorKeva, "key_one_min_count", 0);
        threeMinCount = new PrefItem(trafficMonitorKeva, "key_three_min_count", 0);
        isDBMigrateToKeva = new PrefItem(trafficMonitorKeva, "key_is_db_migrate_2_keva", false);
    }


    /**
     * These three fields are declared after the static block but assigned inside it. Java allows
     * this because an assignment by simple name is not a forbidden forward reference.
     * samplingValue has no getter or setter in this class.
     */
    public static final PrefItem oneMinVideoTraffic;
    public static final PrefItem oneMinTotalTraffic;
    public static final PrefItem samplingValue;


    public static long getOneMinTotalTraffic2() {
        // Goes through Number before longValue, so the value converts whether it comes back as
        // Integer or Long.
        return ((Number) oneMinTotalTraffic.get()).longValue();
    }

    public static void setOneMinTotalTraffic(long j) {
        oneMinTotalTraffic.set(j);
    }


    public static int getOneMinCount2() {
        // Goes through Number before intValue; a long stored value would be narrowed to int here.
        return ((Number) oneMinCount.get()).intValue();
    }

    public static void setOneMinCount(int i) {
        oneMinCount.set(i);
    }


    public static int getThreeMinCount2() {
        return ((Number) threeMinCount.get()).intValue();
    }

    public static void setThreeMinCount(int i) {
        threeMinCount.set(i);
    }

    public static boolean isDBMigrateToKeva2() {
        // The cast to Boolean requires the stored value to be a Boolean.
        return ((Boolean) isDBMigrateToKeva.get()).booleanValue();
    }

    public static void setDBMigrateToKeva(boolean z) {
        isDBMigrateToKeva.set(z);
    }

    public TrafficSp() {
        super("traffic_sp");
    }

    public static long getOneMinVideoTraffic2() {
        return ((Number) oneMinVideoTraffic.get()).longValue();
    }

    public static void setOneMinVideoTraffic(long video) {
        oneMinVideoTraffic.set(video);
    }


}
