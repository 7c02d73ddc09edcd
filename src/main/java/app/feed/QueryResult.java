/*
 * Tabular query result holding column names, row values and a row count supplied by the caller
 * rather than computed from the rows.
 */
package app.feed;

import java.util.List;

public final class QueryResult extends BaseResult {
    public final List<String> columns;
    public final List<List<?>> rows;
    public final int rowCount;

    public QueryResult(List<String> list, List<? extends List<?>> list2, int i) {
        this.columns = list;
        this.rows = (List<List<?>>) (List) list2;
        this.rowCount = i;
    }
}
