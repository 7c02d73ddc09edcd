/*
 * Reports initCostMs as init_cost on the jato_base event, swallowing failures; unlike the FDIO
 * reporters it sends even when Jato.sIsDebug is set.
 */
package app.feed;

import org.json.JSONObject;

public final class InitCostReporter implements Runnable {
    public long initCostMs;

    public InitCostReporter(long cost) {
        this.initCostMs = cost;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("init_cost", this.initCostMs);
            MonitorReporter.getMonitor().report("jato_base", jsonObject, null);
        } catch (Throwable e) {
            // ignore
        }

    }
}
