/*
 * Returns true on the first call and then on every tenth call: counter starts at -1, so calls 1,
 * 11 and 21 return true.
 */
package app.feed;

public final class PeriodicCheck {
    public final ImDatabase db;
    public int counter;

    public PeriodicCheck(ImDatabase db) {
        this.db = db;
        this.counter = -1;
    }

    public final boolean isEveryTenth() {
        return ++this.counter % 10 == 0;
    }

    public static DbResult<?> dbError() {
        return DbResultFactory.ofError(new ImErrorInfo(-403, "db exception"));
    }
}
