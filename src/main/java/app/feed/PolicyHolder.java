/*
 * Holds the one process-wide LoopPolicy, created on first load and used by MapResultCallback.
 */
package app.feed;

public final class PolicyHolder {

    public static LoopPolicy policy;

    static {
        LoopPolicy p = new LoopPolicy((byte) 0);
        policy = p;
    }
}
