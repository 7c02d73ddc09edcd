/*
 * Base for a database action with a request type. actionName is reported as the event's action and
 * getTableName as its table, and execute yields the DbResult.
 */
package app.feed;

public abstract class ImDbAction {
    public final String actionName;
    public final String name;
    public final MapReader requestType;

    public ImDbAction(String name, String actionName, MapReader requestType) {
        this.name         = name;
        this.actionName  = actionName;
        this.requestType = requestType;
    }

    public abstract DbResult<?> execute();

    /**
     * Failures built here carry code -3.
     */
    public static DbResult<?> failedResult(String message) {
        return DbResultFactory.ofError(new ImErrorInfo(-3, message));
    }

    public abstract String getTableName();
}
