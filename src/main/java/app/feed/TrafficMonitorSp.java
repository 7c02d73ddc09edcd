/*
 * Gives static access to a Keva instance, created through LazyFactory from a string table entry on
 * first use. The instance is used to read and erase one cached JSON string stored under
 * key_traffic_monitor_cache_json_str.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class TrafficMonitorSp extends KevaStore {

    public static final LazyFactoryValue kevaLazy;

    public TrafficMonitorSp() {
        super("traffic_monitor_sp");
    }

    static {
        new TrafficMonitorSp();
        kevaLazy = LazyFactory.create(StringTable.getString(807));
    }

    public static void clearCacheJson() {
        getKeva2().erase("key_traffic_monitor_cache_json_str");
    }

    public static Keva getKeva2() {
        return (Keva) kevaLazy.getValue();
    }

    /**
     * Returns the cached JSON, or the empty-string default passed to getString when the key is
     * absent; the clock and thread-name calls do not affect the result.
     */
    public static String getKeva() {
        System.currentTimeMillis();
        Keva keva2 = getKeva2();
        String string = keva2.getString("key_traffic_monitor_cache_json_str", "");
        System.currentTimeMillis();
        Thread.currentThread().getName();
        return string;
    }
}
