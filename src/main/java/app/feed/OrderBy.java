/*
 * Ordering clause naming a column and an order type, with a readable toString.
 */
package app.feed;

public final class OrderBy {
    public String column;
    public String type;

    public final String toString() {
        return "OrderBy(column=" + column + ", type=" + type + ")";
    }
}
