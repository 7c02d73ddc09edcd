/*
 * Logs a loading report under reportUrl through AppLogEventTracker. The report carries the
 * scenario and, when non-zero, the loading percentage as a string; call returns null.
 */
package com.ss.android.ugc.aweme.loadreport;

import app.feed.EventParams;
import app.feed.AppLogEventTracker;

import java.util.concurrent.Callable;

public final class ScenarioReportTask implements Callable {
    public final String reportUrl;
    public final int loadingPercentage;
    public final String scenario;


    public ScenarioReportTask(String scenario, int loadingPercentage, String reportUrl) {

        this.scenario = scenario;
        this.loadingPercentage = loadingPercentage;
        this.reportUrl = reportUrl;
    }

    @Override
    public final Object call() {
        String scenario = this.scenario;
        int percentage = this.loadingPercentage;
        String url = this.reportUrl;

        // Any scenario containing df_language is reported as language_package; for example,
        // df_language_fr becomes language_package.
        if (scenario.contains("df_language")) {
            scenario = "language_package";
        }

        EventParams newParams = new EventParams();
        newParams.put("scenario", scenario);
        // A percentage of 0 omits the loading_percentage key instead of sending "0".
        if (percentage != 0) {
            newParams.put("loading_percentage", String.valueOf(percentage));
        }

        AppLogEventTracker.logMap(url, newParams.map);
        return null;
    }
}
