/*
 * Per-session reask count, limit and shown flag; the static holder supplies the current instance.
 */
package app.feed;

public final class ReaskState {
    public static final DefaultObjectFactory holder;
    public int reaskCount;
    public boolean shown;
    public int reaskLimit;

    static {
        holder = new DefaultObjectFactory();
    }
}
