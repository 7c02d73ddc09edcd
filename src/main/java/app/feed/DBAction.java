/*
 * Pairs a database action name with its parameters; both fields start out null.
 */
package app.feed;

public final class DBAction {
    public String name;
    public DBActionParams params;
}
