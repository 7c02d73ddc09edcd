/*
 * Deferred report for a cancelled streaming HttpCall; it passes monitor data only if the request
 * has finished by run time.
 */
package app.feed;

public final class DelayedNotifyTask extends TimedTask {
    public HttpCall owner;

    public DelayedNotifyTask(HttpCall call) {
        super(500L, 0L);
        this.owner = call;
    }

    @Override
    public void run() {
        HttpCall call = this.owner;
        call.report(call.monitor.requestFinished.get());
    }
}
