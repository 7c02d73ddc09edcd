/*
 * Filter for an IM contact query: type, scene, search, selections, ordering, a cursor and a limit.
 * toString prints the nested parts through their own toString.
 */
package app.feed;

public final class ImContactQueryFilter {
    public int cursor;
    public int limit;
    public String scene;
    public Search search;
    public Selections selections;
    public String type;
    public OrderBy orderby;

    public final String toString() {
        return "Filter(type=" + type + ", scene=" + scene + ", search=" + search + ", selections=" + selections + ", orderby=" + orderby + ", limit=" + limit + ", cursor=" + cursor + ")";
    }
}
