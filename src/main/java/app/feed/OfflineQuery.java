/*
 * Describes a query on the ul_offline_mode table as SQL text pieces, plus whether to read the JSON
 * column; toString omits whereArgs and offset.
 */
package app.feed;

public final class OfflineQuery {
    public boolean needReadAwemeData;
    public String limit;
    public String columns;
    public String table;
    public String order;
    public String where;
    public String[] whereArgs;
    public String offset;

    public OfflineQuery() {
        this.table = "ul_offline_mode";
        // New queries read the JSON column unless told otherwise.
        this.needReadAwemeData = true;
    }

    @Override
    public final String toString() {
        return table
                + " - columns:" + columns
                + ", where:" + where
                + ", order:" + order
                + ", limit:" + limit
                + ", needReadAwemeData:" + needReadAwemeData + ".";
    }
}
