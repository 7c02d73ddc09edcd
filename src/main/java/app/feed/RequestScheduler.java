/*
 * Decides which capability request holds each CapabilityType's single active slot. request
 * converts a CapabilityState through toRequest, and enqueue then either runs it at once via
 * TaskRunner or files it in a per-type TreeSet. dispatchNext moves queue heads into
 * activeRequests, submits them to the executor and arms TimeoutTask timers. release, called
 * directly or by a timer, frees the slot and dispatches the next head. enqueue and release hold
 * lock around every queue and slot change.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;
import android.util.SparseBooleanArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class RequestScheduler {
    public static volatile boolean initialized = true;
    /**
     * Starts false, so request returns null until it is switched on.
     */
    public static boolean enabled = false;

    /**
     * Held weakly, so a sink that gets collected stops receiving events without being
     * unregistered.
     */
    public WeakReference<EventSink> listener;

    /**
     * Requests that compare as 0 count as duplicates in these sets.
     */
    public Map<CapabilityType, TreeSet<VboostCapabilityRequest>> queues = new HashMap<>();
    public final transient ReentrantLock lock = new ReentrantLock();

    public Map<CapabilityType, VboostCapabilityRequest> activeRequests = new HashMap<>();
    public ScheduledExecutorService executor = null;

    public ConcurrentHashMap<VboostCapabilityRequest, CapabilityState> requestToKey = new ConcurrentHashMap<>();
    /**
     * Holds only persistent requests, so a later equal state reuses the same request object.
     */
    public ConcurrentHashMap<CapabilityState, VboostCapabilityRequest> keyToRequest = new ConcurrentHashMap<>();

    public SparseBooleanArray enabledClasses = new SparseBooleanArray();

    public EventCallback callback;

    public RequestScheduler(byte flag) {
        lock.newCondition();
        callback = new CallbackWrapper(this);
        executor = new ScheduledThreadPoolExecutor(2);
    }

    /**
     * Returns r itself when queued, or TaskRunner's result when run directly. A queued request
     * triggers dispatch only if the set took it and it may run against the current holder;
     * dispatchNext then takes whatever heads the queue, which is not necessarily r.
     */
    private Object enqueue(VboostCapabilityRequest r) {
        Object result = r;
        lock.lock();
        try {
            if (r.state == 2) { // client
                TreeSet<VboostCapabilityRequest> queue = queues.get(r.type);
                if (queue == null) {
                    queue = new TreeSet<>();
                    queues.put(r.type, queue);
                }
                if (queue.add(r) && canRun(r)) {
                    dispatchNext(r.type);
                }
            } else { // C/S
                // The direct path takes the slot without a canRun check, and TaskRunner.runTask is
                // called on the caller's thread while lock is held.
                activeRequests.put(r.type, r);
                result = TaskRunner.runTask(r);
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * Loops until a head is submitted, the queue empties, or the head must wait; a waiting head
     * goes back into the set until the next release.
     */
    private void dispatchNext(CapabilityType t) {
        VboostCapabilityRequest first;
        while (true) {
            TreeSet<VboostCapabilityRequest> queue = queues.get(t);
            if (queue == null || queue.isEmpty()) {
                return;
            }
            first = queue.pollFirst();
            // Stamping commitTime first makes remainingTime and canRun count queue time: for
            // example, timeoutMs 1000 after 300 ms queued leaves 700.
            first.commitTime = System.currentTimeMillis();
            if (canRun(first)) {
                // Only USE_OURS requests with more than 50 ms left get a timer, set for that
                // remainder, which also replaces their timeoutMs.
                if (first.timeoutStrategy == TimeoutStrategy.USE_OURS && first.remainingTime() > 50) {
                    TimeoutTask task = new TimeoutTask(first);
                    task.future = executor.schedule(task, first.remainingTime(), TimeUnit.MILLISECONDS);
                    first.timeoutTask = task;
                    first.timeoutMs = first.remainingTime();
                }
                // A USE_OURS head that no longer shows more than 50 ms left is dropped, and the
                // next head is polled.
                if ((first.timeoutStrategy != TimeoutStrategy.USE_OURS) || first.remainingTime() > 50) {
                    break;
                }
                t = first.type;
            } else {
                queue.add(first);
                return;
            }
        }

        executor.submit(new TaskCallable(first));
        activeRequests.put(first.type, first);
    }

    /**
     * Returns null for ids outside TYPE_MIN..TYPE_MAX, unsupported types, types with no action and
     * rejected preset scenes; otherwise it builds or reuses a request with state 2 unless a branch
     * switches it to 1.
     */
    private VboostCapabilityRequest toRequest(CapabilityState capabilityState) {
        CapabilityType t;

        if (capabilityState.capabilityId >= CapabilityType.TYPE_MIN.value &&
                capabilityState.capabilityId <= CapabilityType.TYPE_MAX.value) {
            t = CapabilityType.fromValue(capabilityState.capabilityId);
            if (!(enabled && BaseController.SUPPORTED_TYPES.contains(t))) {
                return null;
            }
        } else {
            return null;
        }

        // remove rather than get: request puts it back only while it stays persistent.
        VboostCapabilityRequest r = keyToRequest.remove(capabilityState);
        if (r == null) {
            r = new VboostCapabilityRequest(CapabilityType.fromValue(capabilityState.capabilityId));
            r.key = capabilityState;
        }

        r.state = 2;

        switch (CapabilityType.fromValue(capabilityState.capabilityId)) {
            case BUS_FREQ_MAX:
            case BUS_FREQ_MIN:
            case CPU_FREQ_MAX:
            case GPU_FREQ_MAX:
            case CPU_FREQ_MIN:
            case GPU_FREQ_MIN:
            case UFS_FREQ_MAX:
            case UFS_FREQ_MIN:
                if (Level.LEVEL_9.ordinal() < 0 || Level.LEVEL_0.ordinal() > 0) {
                    if (Level.LEVEL_9.ordinal() < 0) {
                        r.level = Level.LEVEL_9;
                    }

                    if (Level.LEVEL_0.ordinal() > 0) {
                        r.level = Level.LEVEL_0;
                    }
                } else {
                    r.level = Level.LEVEL_0;
                }

                // Example: a timestamp of 20 gives 50 ms, and one of 200 keeps 200.
                if (capabilityState.timestamp < 50) {
                    r.timeoutMs = 50;
                    // 如果过小，则按照50ms来处理
                } else {
                    r.timeoutMs = capabilityState.timestamp;
                }
                break;
            case CPU_AFFINITY:
            case VIBRATE_ENHANCE:
            case TASK_PRIORITY:
                return null;

            case PRESET_SCENE:
                synchronized (enabledClasses) {
                    boolean b = enabledClasses.get(capabilityState.callback.id);

                    if (!b) {
                        return null;
                    }

                    // 高位为类别，低五位为类别内序号
                    int count = capabilityState.callback.id;
                    // Example: id 300012 splits into class 3 and index 12, which must lie from 1
                    // to ClassCounts.class3 % 100000.
                    int _class = count / 100000;
                    int id = count % 100000;

                    if (_class <= 0 || _class > ClassCounts.MAX_CLASS) {
                       return null;
                    }

                    switch (_class) {
                        case 1:
                            if (id <=0 || id > ClassCounts.class1 % 100000) {
                                return null;
                            }
                            break;
                        case 2:
                            if (id <=0 || id > ClassCounts.class2 % 100000) {
                                return null;
                            }
                            break;
                        case 3:
                            if (id <=0 || id > ClassCounts.class3 % 100000) {
                                return null;
                            }
                            break;
                        case 4:
                            if (id <=0 || id > ClassCounts.class4 % 100000) {
                                return null;
                            }
                            break;
                        case 5:
                            if (id <=0 || id > ClassCounts.class5 % 100000) {
                                return null;
                            }
                            break;
                        case 6:
                            if (id <=0 || id > ClassCounts.class6 % 100000) {
                                return null;
                            }
                            break;
                        default:
                            return null;
                    }
                }
                r.classInfo = capabilityState.callback;

                r.state = 2;
                // A set enabled flag makes this a one-time direct call and cancels any timer a
                // reused request may still have.
                if (capabilityState.enabled) {
                    r.expired = true;
                    r.persistent = false;
                    r.state = 1;
                    r.timeoutStrategy = TimeoutStrategy.ONE_TIME;
                    if (r.timeoutTask != null) {
                        r.timeoutTask.future.cancel(true);
                    }
                } else {
                    if (capabilityState.timestamp > 0) {
                        r.expired = false;
                        r.timeoutMs = capabilityState.timestamp;
                        r.persistent = false;
                        r.timeoutStrategy = TimeoutStrategy.USE_OURS;
                    } else {
                        // A non-positive timestamp gives a persistent request with a 30 s timeout.
                        r.expired = false;
                        r.persistent = true;
                        r.timeoutMs = 30000L;
                        r.timeoutStrategy = TimeoutStrategy.USE_OURS;
                    }
                }
                break;
            case THUMB_FETCH:
                // one-time and return directly.
                r.state = 1;
        }

        return r;
    }

    /**
     * With no active request for the type, any candidate may run. Otherwise LAGER needs a strictly
     * higher level ordinal than the holder, SMALL needs a strictly lower one, LIFO always passes
     * and FIFO always waits; USE_OURS and USE_PROVIDERS candidates with 50 ms or less left are
     * refused.
     */
    private boolean canRun(VboostCapabilityRequest p) {
        VboostCapabilityRequest active = activeRequests.get(p.type);
        boolean flag = true;
        if (activeRequests != null && active != null) {
            switch (p.queueOrder) {
                case LAGER: { // MIN
                    flag = p.level != null && active.level != null &&
                             p.level.ordinal() > active.level.ordinal();
                } break;

                case SMALL: { // MAX
                    flag = !(p.level.ordinal() >= active.level.ordinal());
                } break;

                case LIFO:
                    break;

                case FIFO: {
                    flag = false;
                } break;
            }

            if (p.timeoutStrategy == TimeoutStrategy.USE_OURS || p.timeoutStrategy == TimeoutStrategy.USE_PROVIDERS) {
                if (p.remainingTime() <= 50) {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Returns null while the scheduler is off or toRequest rejects the state, otherwise enqueue's
     * result.
     */
    public final Object request(CapabilityState capabilityState) {
        if (!initialized) {
            return null;
        }
        if (!enabled) {
            return null;
        }

        VboostCapabilityRequest r = toRequest(capabilityState);
        Object o = null;

        if (r != null) {
            o = enqueue(r);
            requestToKey.put(r, capabilityState);
            if (r.persistent) {
                keyToRequest.put(capabilityState, r);
            }
        }

        return o;
    }

    /**
     * end true also forgets the persistent mapping. With end false, a request that has a timer
     * keeps its slot and nothing is dispatched; the timer frees it when it fires by calling this
     * with true.
     */
    public final void release(VboostCapabilityRequest r, boolean end) {
        lock.lock();
        try {
            if (end) {
                keyToRequest.remove(r.key);
            }
            if (r.timeoutTask == null || end) {
                requestToKey.remove(r);
                activeRequests.remove(r.type);

                TreeSet<VboostCapabilityRequest> queue = queues.get(r.type);
                if (queue != null && !queue.isEmpty()) {
                    dispatchNext(r.type);
                }
            }

        } finally {
            lock.unlock();
        }
    }
}
