/*
 * Defers a transaction commit: run commits the stored RiggerTransaction against that transaction's
 * own manager, so the commit can be queued as a Runnable.
 */
package app.feed;

public final class CommitRunnable implements Runnable {
    public RiggerTransaction session;

    public CommitRunnable(RiggerTransaction session) {
        this.session = session;
    }

    @Override
    public final void run() {
        RiggerTransaction session;
        session = this.session;
        session.commit(session.manager);
    }
}
