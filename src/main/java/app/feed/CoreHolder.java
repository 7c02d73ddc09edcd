/*
 * Holds one process-wide CoreState, created when this class is first loaded.
 */
package app.feed;

public final class CoreHolder {

    public static CoreState core;

    static {
        CoreState cs = new CoreState((byte) 0);
        core = cs;
    }
}
