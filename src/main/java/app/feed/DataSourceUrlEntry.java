/*
 * Plain record of a key, a label and paths; the constructor's size argument is not stored.
 */
package app.feed;

public final class DataSourceUrlEntry {
    public final String key;
    public String label;
    public String[] paths;

    public DataSourceUrlEntry(String[] str, String value, String info, long size) {
        this.label = info;
        this.paths = str;
        this.key = value;
    }
}
