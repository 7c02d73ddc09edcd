/*
 * Monitor task that dispatches the system launch value "false" when run.
 */
package app.feed;

public final class ReportFalseTask extends MonitorTask {
    @Override
    public final void run() {
        MonitorManager.dispatchSystemLaunch("false");
    }
}
