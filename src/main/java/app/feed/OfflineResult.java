/*
 * Value plus success flag and code; starts successful, code -1.
 */
package app.feed;

public final class OfflineResult<T> {
    public int code;
    public boolean success;
    public T value;

    public OfflineResult() {
        this.code = -1;
        this.success = true;
    }
}
