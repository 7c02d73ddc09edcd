package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static registry of per-key event queues, plus the counters the reporter checks to decide whether
 * to keep running.
 */
public final class ServiceMonitorQueue {

    public static ConcurrentHashMap<SessionInfo, ConcurrentLinkedQueue<ServiceEvent>> queues = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<SessionInfo, ConcurrentLinkedQueue<ServiceEvent>> backupQueues = new ConcurrentHashMap<>();
    public static AtomicInteger pendingCount = new AtomicInteger(0);
    public static AtomicInteger activeCount = new AtomicInteger(0);
    public static volatile boolean scheduled = false;

    public ConcurrentLinkedQueue<ServiceEvent> queue;
    public ConcurrentLinkedQueue<ServiceEvent> spareQueue;

    /**
     * Building one replaces any queue already registered for the key, so events left in the old
     * queue are no longer reported. It also starts the reporter.
     */
    public ServiceMonitorQueue(SessionInfo key) {
        queue = new ConcurrentLinkedQueue<>();
        queues.put(key, queue);
        spareQueue = new ConcurrentLinkedQueue<>();
        backupQueues.put(key, queue);
        ServiceMonitorReporter.instance.start();
    }

    /**
     * 启动定时任务
     */
    public static void scheduleIfNeeded() {
        if (!scheduled) {
            ServiceMonitorReporter.instance.start();
        }
    }

    public EventConfig config;
}
