/*
 * Bundles database statistics into a Callable; when run, it reports them as an im_db_info event
 * with common params added. Every number is converted to a string before it is put in the map.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DbInfoReporter<V> implements Callable {
    public int contactCount;
    public int conversationCount;
    public int dbSize;
    /**
     * Always 3, because the constructor takes no version argument.
     */
    public int dbVersion;
    public String availableSpace;
    public long costTime;
    public int messageCount;

    public DbInfoReporter(int dbSize, int conversationCount, int messageCount, int contactCount, String availableSpace, long costTime) {
        super();
        this.dbSize = dbSize;
        this.conversationCount = conversationCount;
        this.messageCount = messageCount;
        this.contactCount = contactCount;
        this.dbVersion = 3;
        this.availableSpace = availableSpace;
        this.costTime = costTime;
    }

    @Override
    public final Object call() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("db_size", String.valueOf(this.dbSize));
        map.put("total_conv_count", String.valueOf(this.conversationCount));
        map.put("total_msg_count", String.valueOf(this.messageCount));
        map.put("total_contact_count", String.valueOf(this.contactCount));
        map.put("db_size", String.valueOf(this.dbSize));
        map.put("version", String.valueOf(this.dbVersion));
        // availableSpace goes in exactly as given, so a null stays null in the map.
        map.put("available_space", this.availableSpace);
        map.put("cost_time", String.valueOf(this.costTime));
        // Runs on whatever thread calls call(); the map's insertion order is the order of the keys
        // in the report.
        ImEventReporter.reportWithCache("im_db_info", map);
        return Unit.INSTANCE;
    }
}
