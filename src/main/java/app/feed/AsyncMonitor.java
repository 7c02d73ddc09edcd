package app.feed;

import Y.ARunnableS0S0000000_1;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.ss.android.ugc.aweme.base.MonitorJsonRunnable;
import com.ss.android.ugc.aweme.base.MonitorMessageRunnable;
import com.ss.android.ugc.aweme.base.MonitorServiceRunnable;
import com.ss.android.ugc.aweme.base.MonitorStatusRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class AsyncMonitor {
    public static final CopyOnWriteArrayList<Runnable> PENING_RUNNABLE_LIST = new CopyOnWriteArrayList<>();
    public static final List<String> TASK_NAME_LIST = new ArrayList<>();
    public static final ThreadFactory THREAD_FACTORY = new PriorityThreadFactory();
    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());

    public static synchronized void flushPending() {
        for (Runnable runnable : PENING_RUNNABLE_LIST) {
            EXECUTOR.submit(runnable);
        }
        PENING_RUNNABLE_LIST.clear();
        EXECUTOR.submit(new ARunnableS0S0000000_1(5));
    }

    public static void reportMetric(long value, long timestamp, String eventName, String eventDomain, String eventGroup, int eventCode, JSONObject extras) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(value, timestamp, eventName, eventDomain, eventGroup, eventCode, extras);
    }

    public static synchronized void submitTask(Runnable runnable) {
        if (SDKMonitorUtils.L("" + PlayerKitAppContext.status) == null) {
            PENING_RUNNABLE_LIST.add(runnable);
            if (PENING_RUNNABLE_LIST.size() >= 200) {
                EXECUTOR.submit(new ARunnableS0S0000000_1(4));
            }
        } else {
            EXECUTOR.submit(runnable);
        }
    }

    public static void reportStatus(String eventName, int eventCode, JSONObject extras) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, eventCode, null, extras);
    }

    /** reportStatus under the name the logout monitor (AccountManager.reportLogoutMonitor) calls. */
    public static void monitorStatus(String eventName, int eventCode, JSONObject extras) {
        reportStatus(eventName, eventCode, extras);
    }

    public static void reportStatusDetailed(String eventName, int eventCode, JSONObject categories, JSONObject extras) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, eventCode, categories, extras);
    }

    public static void submitServiceEvent(String eventName, String serviceName, JSONObject extras) {
        if (extras == null) {
            submitTask(new MonitorMessageRunnable(eventName));
            return;
        }
        String jsonString = extras.toString();
        submitTask(new MonitorServiceRunnable(jsonString, serviceName, eventName));
    }

    public static void submitStatusEvent(String eventName, JSONObject extras) {
        if (extras == null) {
            submitTask(new MonitorStatusRunnable(eventName));
            return;
        }
        String jsonString = extras.toString();
        submitTask(new MonitorJsonRunnable(eventName, jsonString));
    }

    public static void reportEvent(String eventName, JSONObject categories, JSONObject extras) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, categories, extras);
    }

    public static void log(String eventName, JSONObject categories, JSONObject summaryMap, JSONObject detailMap) {
        reportEventDetailed(eventName, categories, summaryMap, detailMap);
    }

    public static void reportEventDetailed(String eventName, JSONObject categories, JSONObject summaryMap, JSONObject detailMap) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).L(eventName, categories, summaryMap, detailMap);
    }

    public static void reportMetricDetailed(long value, long timestamp, String eventName, String eventDomain, String eventGroup, int eventCode, JSONObject extras) {
        SDKMonitorUtils.L("" + PlayerKitAppContext.status).LB(value, timestamp, eventName, eventDomain, eventGroup, eventCode, extras);
    }

    public static void logEvent(String eventName, JSONObject categories) {
        reportEvent(eventName, categories, null);
    }

    public static void logEvent(String eventName, JSONObject categories, JSONObject extras) {
        reportEvent(eventName, categories, extras);
    }

    public static void logEvent(String eventName, JSONObject categories, JSONObject summaryMap, JSONObject detailMap) {
        reportEventDetailed(eventName, categories, summaryMap, detailMap);
    }

    public static void logEvent(String eventName, int eventCode, JSONObject extras) {
        reportStatus(eventName, eventCode, extras);
    }

    public static void logEvent(String eventName, int eventCode, JSONObject categories, JSONObject extras) {
        reportStatusDetailed(eventName, eventCode, categories, extras);
    }

    public static void log(String eventName, JSONObject extras) {
        submitStatusEvent(eventName, extras);
    }

    public static void log(String eventName, String serviceName, JSONObject extras) {
        submitServiceEvent(eventName, serviceName, extras);
    }

    public static void log(String eventName, int eventCode, JSONObject extras) {
        reportStatus(eventName, eventCode, extras);
    }
}
