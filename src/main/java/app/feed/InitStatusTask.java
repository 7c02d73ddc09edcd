/*
 * Turns a PollTimer's init flags into a report and hands it to the timer's callback. Each flag is
 * written as 1 or 0 into a JSON object. StartupTracker combines that object with the manager's
 * start and end stats and an InitMetrics snapshot. The report's string is passed to setValue
 * together with "ttnet_init".
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the init state (await, started, completed) through {@link StartupTracker}.
 */
public final class InitStatusTask extends BaseTask {
  public PollTimer owner;

  public InitStatusTask(PollTimer owner) {
    super((byte) 0);
    this.owner = owner;
  }

  @Override
  public final void run() {
    PollTimer owner = this.owner;
    StartupTracker.getInstance().fallback = NetClientManager.networkType;
    JSONObject configSnapshot = new JSONObject();
    try {
      configSnapshot.put("await", owner.awaiting.get() ? 1 : 0);
      configSnapshot.put("started", owner.started.get() ? 1 : 0);
      configSnapshot.put("completed", owner.completed.get() ? 1 : 0);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    StartupTracker tracker = StartupTracker.getInstance();
    JSONObject report = tracker.buildReport(
            owner.manager.startStats,
            owner.manager.endStats,
            InitMetrics.snapshot(),
            configSnapshot);

    owner.callback.setValue(report.toString(), "ttnet_init");
  }
}
