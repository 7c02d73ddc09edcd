package app.feed;

/** A delete on one table: the table (also named tableName) and the where clause. */
public final class DeleteQuery {
    public final String table;
    public final String tableName;
    public final String where;

    public DeleteQuery(String table, String where) {
        this.table = table;
        this.tableName = table;
        this.where = where;
    }
}
