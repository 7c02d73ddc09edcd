package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pieces of the SELECT statements built over the local tables. Values never go into the SQL text:
 * they are added to the statement's arguments.
 */
public final class SqlBuilder {

    /** Appends prefix and clause, or nothing when the clause is null or empty. */
    public static void appendClause(StringBuilder sql, String prefix, String clause) {
        if (clause != null && !clause.isEmpty()) {
            sql.append(prefix).append(clause);
        }
    }

    /**
     * The condition of a filter: its search keyword matched with LIKE against any of its columns,
     * and its selection key limited to the selection values, joined with AND. Each value is added
     * to args in the order of its "?". Column names that are not plain identifiers are skipped.
     * Null when the filter sets neither.
     */
    public static String whereClause(ImContactQueryFilter filter, List<String> args) {
        if (filter == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        Search search = filter.search;
        if (search != null && search.keyword != null && !search.keyword.isEmpty() && search.columns != null) {
            List<String> likes = new ArrayList<>();
            for (String column : search.columns) {
                if (isIdentifier(column)) {
                    likes.add(column + " LIKE ?");
                    args.add("%" + search.keyword + "%");
                }
            }
            if (!likes.isEmpty()) {
                parts.add("(" + String.join(" OR ", likes) + ")");
            }
        }
        Selections selections = filter.selections;
        if (selections != null && isIdentifier(selections.key) && selections.value != null && !selections.value.isEmpty()) {
            List<String> marks = new ArrayList<>();
            for (String value : selections.value) {
                marks.add("?");
                args.add(value);
            }
            parts.add(selections.key + " IN (" + String.join(", ", marks) + ")");
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    private static boolean isIdentifier(String name) {
        return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*");
    }
}
