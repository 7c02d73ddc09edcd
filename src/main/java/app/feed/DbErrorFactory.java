/*
 * Builds the database errors used by the bridge, each with a numeric code and a message. Codes in
 * the 100s describe bad request parameters and come wrapped in FixedResultWrapper, so a parser can
 * return them in place of an action. Codes 201 and 202 are bare DbError values for problems with
 * opening a database. Codes 203 and 204 are wrapped in DatabaseOperationException so they can be
 * thrown. Code 301 reports a failed SQL execution.
 */
package app.feed;

public final class DbErrorFactory {
    public static FixedResultWrapper fromException(Exception e) {
        // Any exception raised while parsing becomes code 104, keeping the exception's own
        // message.
        return new FixedResultWrapper(
                new DbError(104, "Parse action failed: " + e.getMessage() + ".", (byte) 0));
    }

    public static FixedResultWrapper invalidActionParam(String str) {
        // Example: invalidActionParam("table") gives code 102 with the message Lack of valid
        // action param:table.
        return new FixedResultWrapper(
                new DbError(102, "Lack of valid action param:" + str + ".", (byte) 0));
    }

    public static FixedResultWrapper missingDatabaseParam(String str) {
        return new FixedResultWrapper(
                new DbError(101, "Lack of database param:" + str + ".", (byte) 0));
    }

    public static FixedResultWrapper illegalActionParams(String str, String reason) {
        return new FixedResultWrapper(
                new DbError(105, "Illegal action params for " + str + ": " + reason + ".", (byte) 0));
    }

    public static DbError noOpenDatabase(String str) {
        return new DbError(201, "No open database: " + str + ", call openDatabase first.", (byte) 0);
    }

    public static DbError openFailure(String str, String reason) {
        return new DbError(202, "Can't open database: " + str + ", cased by: " + reason + ".", (byte) 0);
    }

    public static DbError executionFailure(String str, Exception exc) {
        return new DbError(301, "Execution SQL failed for database:" + str + ", caused by: " + exc.getMessage(), (byte) 0);
    }

    public static DatabaseOperationException createFailure(String str, String reason) {
        return new DatabaseOperationException(new DbError(203, "Can't create database: " + str + ", caused by: " + reason + ".", (byte) 0));
    }

    public static DatabaseOperationException upgradeFailure(String str, String reason) {
        return new DatabaseOperationException(new DbError(204, "Can't upgrade database: " + str + ", caused by: " + reason + ".", (byte) 0));
    }
}
