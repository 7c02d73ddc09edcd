/*
 * Subclasses supply doWork, and run takes care of locking, interruption and error forwarding
 * around it.
 */
package app.feed;

/** Runs work under the connection's lock and reports runtime failures to the coordinator's handler. */
public abstract class LockedRunnable implements Runnable {
    public final SignInConnection client;

    public LockedRunnable(SignInConnection client, byte unused) {
        this.client = client;
    }

    public abstract void doWork();

    @Override
    public void run() {
        this.client.lock.lock();
        try {
            // Thread.interrupted also clears the flag; an interrupted thread skips the work but
            // still releases the lock in finally.
            if (Thread.interrupted()) {
                return;
            }
            else
                this.doWork();
        }
        catch (RuntimeException ex) {
            // The exception goes to the handler as message code 2 instead of propagating out of
            // run.
            this.client.coordinator.handler.sendMessage(this.client.coordinator.handler.obtainMessage(2, ex));
        }
        finally {
            this.client.lock.unlock();
        }
    }
}
