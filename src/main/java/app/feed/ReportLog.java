/*
 * Function0 that, when invoked, builds a multi-line log message with the event's header id and
 * invoke type plus the category, metric and logExtra maps of its ReportParams.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class ReportLog extends LambdaBase implements Function0 {

    public EventProvider event;

    public ReportParams params;

    public ReportLog(EventProvider event, ReportParams params) {
        super(0);
        this.event = event;
        this.params = params;
    }
    @Override
    public final Object invoke() {
        return "NetworkReportManager.report id:" + event.getEvent().header.id + " invokeType:" + event.getEvent().header.invokeType + "\ncategory:" + params.category + "\nmetric:" + params.metric + "\nlogExtra:" + params.logExtra;
    }

}
