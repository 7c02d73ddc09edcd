package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * The load timestamps of one spark page, kept in the page's context so every step of the launch
 * writes to the same record.
 */
public final class LoadRecordProvider {
    private LoadRecordProvider() {
    }

    public static TimestampRecord getRecord(SparkContext context) {
        TimestampRecord record = context.L(TimestampRecord.class);
        if (record == null) {
            record = new TimestampRecord();
            context.L(TimestampRecord.class, record);
        }
        return record;
    }
}
