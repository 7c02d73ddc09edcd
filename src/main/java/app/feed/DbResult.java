package app.feed;

import java.util.List;

public final class DbResult<T> {
    public List<? extends T> items;
    public T data;
    public ImErrorInfo error;
    public String cursor;
    public boolean hasMore;
    public boolean ready;
    /** Set by a write to say whether observers of the table should hear of it. */
    public boolean notifyChange;

    public DbResult() {
        super();
        this.ready = true;
    }

    /**
     * Checks data only, so a list result held in items returns false.
     */
    public final boolean hasData() {
        return this.data != null;
    }

    @Override
    public final String toString() {
        return "DbResult(data=" + this.items + ", cursor=" + this.cursor + ", hasMore=" + this.hasMore + ", error=" + this.error + ")";
    }
}
