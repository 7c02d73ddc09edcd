// Stand-in for the outside Zoin library's retry policy: the library runs a module's decoding
// again after a failure and calls processWhenFailedFirst before the first retry.
package app.feed;

public abstract class RetryTaskBase {
    public final String tag;

    public RetryTaskBase(String tag) {
        this.tag = tag;
    }

    /** Runs once, after the first failed attempt and before the retry. */
    public abstract void processWhenFailedFirst();
}
