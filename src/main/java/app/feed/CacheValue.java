/*
 * One cached entry: a boxed value, its kind code, and a dirty flag that puts set to true and store
 * loads set to false.
 */
package app.feed;

public final class CacheValue {
    // Value kind: 2 = boolean, 3 = int, 4 = long, 6 = string
    public int type;
    public boolean dirty;
    public Object value;

    public CacheValue(Object value, int type, boolean dirty) {
        this.value = value;
        this.type = type;
        this.dirty = dirty;
    }
}
