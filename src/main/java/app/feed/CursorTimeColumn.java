/*
 * Names two INTEGER columns, max_time and min_time, and pairs each name with its SQL type.
 */
package app.feed;

public enum CursorTimeColumn {
    COLUMN_MAX_TIME("max_time", "INTEGER"),
    COLUMN_MIN_TIME("min_time", "INTEGER");
    public final String key;
    public final String type;

    private CursorTimeColumn(String key, String type) {
        this.key  = key;
        this.type = type;
    }
}
