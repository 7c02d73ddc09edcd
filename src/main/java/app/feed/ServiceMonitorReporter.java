package app.feed;

import android.os.Process;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drains every per-key event queue and posts one batch, with one request per key that had events.
 */
public final class ServiceMonitorReporter implements Runnable {

    public static ServiceMonitorReporter instance = new ServiceMonitorReporter();

    public volatile boolean started;

    /**
     * Only the first call starts the cycle: one run right away and one more 30 seconds later.
     */
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        ServiceMonitorQueue.scheduled = true;
        TaskTypePoolExecutor.post(this);
        TaskTypePoolExecutor.postDelayed(this, 30000L);
    }

    @Override
    public final void run() {
        try {
            JSONArray requests = new JSONArray();
            // Stays "0" unless a key with events supplies a device id; the last such key wins.
            String did = "0";
            int pid = Process.myPid();
            long now = System.currentTimeMillis();

            boolean stop = false;
            int total = 0;
            for (SessionInfo key : ServiceMonitorQueue.queues.keySet()) {
                ConcurrentLinkedQueue<ServiceEvent> monitorQueue = ServiceMonitorQueue.queues.get(key);
                if (monitorQueue == null) {
                    continue;
                }
                JSONArray data = new JSONArray();

                while (!monitorQueue.isEmpty()) {
                    ServiceEvent event = monitorQueue.poll();
                    JSONObject report = new JSONObject();
                    try {
                        report.put("log_type", "service_monitor");
                        report.put("event_type", "exception");
                        report.put("service", event.service);
                        report.put("status", event.status);
                        report.put("category", event.category);
                        report.put("metric", event.metric);
                        report.put("sid", SessionManager.getInstance().sid);
                        report.put("timestamp", System.currentTimeMillis());
                        report.put("crash_time", event.crashTime);
                        report.put("process_name", CrashProcessUtils.getProcessName());
                        report.put("crash_thread_name", event.threadName);
                    } catch (Exception e) {
                        // ignore
                    }
                    data.put(report);
                    // Each event taken lowers the pending count that decides whether the cycle
                    // keeps going.
                    ServiceMonitorQueue.pendingCount.decrementAndGet();
                    // Cap the number of events reported per run
                    if (++total > 100) {
                        stop = true;
                        break;
                    }
                }
                // A key whose queue was empty adds no request.
                if (data.length() == 0) {
                    continue;
                }

                JSONObject request = new JSONObject();
                did = key.resolveDid("0");
                request.put("data", data);

                JSONObject header = Header.L(key, now, CrashType.ENSURE, pid).L;
                header.put("from", "npth");
                request.put("header", header);

                requests.put(request);
                // Once the cap is hit, the remaining keys are left for a later run.
                if (stop) {
                    break;
                }
            }

            if (!CrashJsonUtils.isEmpty(requests)) {
                String host = CrashReportUploadInfo.instance.endpoint;
                Map<String, String> map = new HashMap<>();
                map.put("device_id", did);
                map.put("os", "Android");
                map.put("sdk_version", "4.0.1-rc.16-ul");
                map.put("from", "npth");
                String baseUrl = UrlParamUtils.appendQueryParams(host, map);

                JSONObject jsonParams = new JSONObject();
                jsonParams.put("list", requests);
                NetworkSender.send(baseUrl, jsonParams);
            }
        } catch (Throwable e) {
            // ignore
        }

        // Reached even when building or sending threw. With nothing pending or active the cycle
        // ends; otherwise it repeats in 30 seconds.
        if (ServiceMonitorQueue.pendingCount.get() <= 0 && ServiceMonitorQueue.activeCount.get() <= 0) {
            ServiceMonitorQueue.scheduled = false;
            return;
        }
        TaskTypePoolExecutor.postDelayed(this, 30000L);
        ServiceMonitorQueue.scheduled = true;
    }
}
