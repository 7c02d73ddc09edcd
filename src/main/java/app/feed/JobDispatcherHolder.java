/*
 * Mutable holder whose dispatcher field can be replaced after construction.
 */
package app.feed;

public final class JobDispatcherHolder {
    public JobDispatcher dispatcher;

    public JobDispatcherHolder(JobDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
