/*
 * Mutable score of one host, read and written under its own lock.
 */
package app.feed;

/**ScoredHostDispatcher 中单个host的得分*/
public final class HostScore {

    public double score;
    public final Object lock;

    public HostScore() {
        lock = new Object();
    }

}
