/*
 * Runnable that first dispatches the event by its header's invoke type, then runs the "guard"
 * step, which may post a report.
 */
package app.feed;

public final class EventGuardTask implements Runnable {

    public EventProvider event;

    public EventGuardTask(EventProvider event) {
        this.event = event;
    }

    @Override
    public final void run() {
        EventProvider eP = event;
        EventDispatcher.dispatch(eP, eP.getEvent().header.invokeType);
        ReportUtils.applyGuard(event, "guard");
    }

}
