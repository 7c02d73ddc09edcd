/*
 * Keeps a process-wide registry of preload jobs, keyed first by worker scope in workerJobs and
 * then by job key inside each TaskManager. Callers register finished results with addJob and read
 * them back with getResult. They ask canLoad before starting new loads; it refuses during the
 * cool-down after selfDestroy and when too many jobs are loading. An exception while reading jobs
 * triggers selfDestroy, which wipes every worker's jobs, logs the event and tightens the shared
 * limits instead of letting the error escape.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DataLoadManager {

    /**
     * Built before the static block below, which reads its fields as fallbacks: 4 loading jobs, 6
     * prepare jobs, an expire offset of 5000 and a reborn time of 30000.
     */
    public static final ManagerConfigSettingEntity defaultConfig = new ManagerConfigSettingEntity((byte) 0);
    public static int loadingLimit; // 同时loading的Job数
    public static int preloadLimit; // 预加载任务的总Job数
    public static int expireOffset;
    public static boolean isPaused;
    public static long nextCleanTime; // 放假时间
    public static final int rebornTime; // 自爆后多久复活

    static {
        Integer taskLoadingMaxCount = DataLoadSettingProvider.getSetting().taskLoadingMaxCount;
        loadingLimit = taskLoadingMaxCount != null ? taskLoadingMaxCount.intValue() : defaultConfig.allWorkerLoadingJobMaxCount;
        Integer taskMaxCount = DataLoadSettingProvider.getSetting().taskMaxCount;
        preloadLimit = taskMaxCount != null ? taskMaxCount.intValue() : defaultConfig.eachWorkerPrepareJobMaxCount;
        expireOffset = defaultConfig.eachPauseDataloadJobTime;
        rebornTime = defaultConfig.rebornTime;
    }

    /**
     * canLoad lowers it by the seconds elapsed since the cool-down ended, and selfDestroy resets
     * it to zero.
     */
    public static AtomicInteger selfDestroyCount = new AtomicInteger(0); // 自爆计数器

    /**
     * Maps each worker scope to its TaskManager; a scope that is not registered here has no jobs
     * to read or add.
     */
    public static final ConcurrentHashMap<String, TaskManager> workerJobs = new ConcurrentHashMap<>();

    public static final IAccountService accountService = AccountManager.getAccountService();

    /**
     * Returns the job for the key, or null when the scope has no worker or the key is absent.
     * Exceptions go to selfDestroy with the worker name and key as report fields.
     */
    public static DataLoadJob<? extends Object, ? extends JobParams> getJob(String scope, String jobKey) {
        try {
            TaskManager taskManager = getWorker(scope);
            if (taskManager != null) {
                return taskManager.jobs.get(jobKey);
            }
            return null;
        } catch (Exception e) {
            String message = e.getMessage();
            String errorMessage = message == null ? "error" : message;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("rd_worker_name", scope);
            hashMap.put("rd_job_key", jobKey);
            selfDestroy("getDataLoadJobByKey", "upperEmpty", errorMessage, hashMap);
            return null;
        }
    }

    public static TaskManager getWorker(String scope) {
        return workerJobs.containsKey(scope) ? workerJobs.get(scope) : null;
    }

    /**
     * 根据workerName和jobKey获取job的result
     */
    public static <T> T getResult(String scope, String jobKey, String from) {
        // A job counts as expired only when both its add time and its last modification are older
        // than the worker's jobExpireTime. Example with 300000: a job added 400000 ms ago but
        // notified 100000 ms ago is still served. Expired jobs are canceled and give null, jobs
        // without a result give null, and each outcome is logged with the from tag.
        try {
            TaskManager taskManager = getWorker(scope);
            if (taskManager != null) {
                DataLoadJob job = taskManager.jobs.get(jobKey);
                if (job != null) {
                    long now = System.currentTimeMillis();
                    if (now - job.addTime > taskManager.config.jobExpireTime && now - job.modifyTime > taskManager.config.jobExpireTime) {
                        JobReporter.reportGetResult(job, taskManager.scope, "jobExpire", "getDataLoadResultByParams-".concat(String.valueOf(from)));
                        // cancel only changes the job's state; it does not remove the job from the
                        // worker's jobs map.
                        job.cancel("get_result_expire");
                        return null;
                    } else if (job.result == null) {
                        JobReporter.reportGetResult(job, taskManager.scope, "requestResult null", "getDataLoadResultByParams-".concat(String.valueOf(from)));
                        return null;
                    } else if (job.result != null) {
                        JobReporter.reportGetResult(job, taskManager.scope, "success", "getDataLoadResultByParams-".concat(String.valueOf(from)));
                        if (job.result != null) {
                            return (T) job.result;
                        }
                        throw new NullPointerException("");
                    }
                } else if (taskManager.canceledJobs.containsKey(jobKey)) {
                    JobReporter.reportGetResult(null, taskManager.scope, "beenRemovedJobKey.containsKey", "getDataLoadResultByParams-".concat(String.valueOf(from)));
                }
            }
            return null;
        } catch (Exception e) {
            // The exception's class name and message are joined, so the self-destroy report names
            // the failure type even when the message is null.
            String excMsg = e.getClass().getSimpleName() + "-" + e.getMessage();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("rd_worker_name", scope);
            hashMap.put("rd_job_key", jobKey);
            selfDestroy("getDataLoadResultByJobKey", from, excMsg, hashMap);
            return null;
        }
    }

    /**
     * Does nothing when the scope has no worker. Otherwise it builds a man-made FINISHED job that
     * carries the given result. When last is given, its addTime and beginLoadTime are kept, so the
     * timing reports span the earlier job.
     */
    public static <R, P extends JobParams> void addJob(String scope, String jobKey, R result, P param, DataLoadJob<?, ?> last) {
        TaskManager taskManager = getWorker(scope);
        if (taskManager != null) {
            long now = System.currentTimeMillis();
            // Passing null listeners works only because mask bit 0x10 swaps them for a fresh list,
            // which the copy below fills.
            DataLoadJob<R, P> dataLoadJob = new DataLoadJob<>(
                    taskManager.scope,
                    jobKey,
                    param,
                    0,
                    null,
                    last != null ? last.addTime : now,
                    0,
                    last != null ? last.beginLoadTime : now,
                    now,
                    0,
                    taskManager.config.jobExpireTime,
                    true,
                    null,
                    result,
                    JobState.FINISHED,
                    0,
                    895576);
            // Listeners registered on the job being replaced move to the new job, so code waiting
            // on this key still receives the result.
            DataLoadJob<?, ? extends JobParams> old = taskManager.jobs.get(dataLoadJob.jobKey);
            if (old != null && old.listeners != null) {
                dataLoadJob.listeners.addAll(old.listeners);
            }
            taskManager.jobs.put(dataLoadJob.jobKey, dataLoadJob);
            // A non-null result goes through finish, which notifies listeners and reports. A null
            // result skips notification and is only reported.
            if (dataLoadJob.result != null) {
                DataLoadJob<?, ? extends JobParams> job = taskManager.jobs.get(dataLoadJob.jobKey);
                if (job != null) {
                    job.finish(dataLoadJob.result);
                }
            }
            if (dataLoadJob.result == null) {
                JobReporter.reportFinished(dataLoadJob);
            }
        }
    }

    /**
     * 干掉预加载功能
     */
    public static void selfDestroy(String caller, String method, String msg, HashMap<String, String> params) {
        // Logs where the failure came from, then clears every worker's job map. params must not be
        // null, because LinkedHashMap.putAll rejects null.
        String where = caller + "_" + method;
        String message = msg;
        LinkedHashMap<String, String> rdMsg = new LinkedHashMap<>();
        rdMsg.put("rd_dataload_mng_from_where", where);
        rdMsg.put("rd_dataload_mng_message", message);
        rdMsg.put("rd_dataload_current_time", String.valueOf(System.currentTimeMillis()));
        rdMsg.putAll(params);
        AppEventLogger.logMap("rd_job_dataload_mng_self_destory", rdMsg);
        try {
            for (ConcurrentHashMap.Entry<String, TaskManager> element : workerJobs.entrySet()) {
                element.getValue().jobs.clear();
            }
        } catch (Exception e) {
            String destroyMessage = e.getMessage() == null ? "error" : e.getMessage();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("rd_dataload_mng_message", destroyMessage);
            AppEventLogger.logMap("rd_job_dataload_mng_destory_error", map);
        }
        // Starts the cool-down that canLoad honours and tightens the limits on each call. Example
        // with defaults: loadingLimit goes from 4 to 3, preloadLimit from 6 to 5 and expireOffset
        // from 5000 to 6000, and nextCleanTime becomes now plus 30000. Both limits never drop
        // below 1.
        nextCleanTime = System.currentTimeMillis() + rebornTime;
        loadingLimit--;
        if (loadingLimit <= 0) loadingLimit = 1;
        preloadLimit--;
        if (preloadLimit <= 0) preloadLimit = 1;
        expireOffset += 1000;
        selfDestroyCount.set(0); // 把计数器也清一下
    }


    /**
     * Loading is allowed only after the cool-down, and only while the jobs in LOADING state or
     * LOADING load state, summed over all workers, number at most loadingLimit. Example: 4 loading
     * jobs with a limit of 4 still returns true. Ten seconds after nextCleanTime, a counter of 3
     * resets to 0, while a counter of 15 drops to 5.
     */
    public static boolean canLoad() {
        // 自爆后 在规定时间内不加载
        if (nextCleanTime > System.currentTimeMillis()) return false;
        else {
            // 取当前时间距离下次复活的时间差的秒数值
            int diff = (int) ((System.currentTimeMillis() - nextCleanTime) / 1000);
            // 距离上次自爆的时间差 大于累积的自爆次数，重置自爆计数
            if (diff > selfDestroyCount.get()) selfDestroyCount.set(0);
            else selfDestroyCount.addAndGet(-diff);
        }
        int loadingCount = 0;
        for (ConcurrentHashMap.Entry<String, TaskManager> element : workerJobs.entrySet()) {
            int notLoadingCount = 0;

            for (Map.Entry jobEntry : element.getValue().jobs.entrySet()) {

                DataLoadJob<?, ?> tmpJob = (DataLoadJob<?, ?>) jobEntry.getValue();
                if (tmpJob.state == JobState.LOADING || tmpJob.loadState == DataLoadJobLoadState.LOADING) {
                    loadingCount++;
                }

                if (tmpJob.state == JobState.FINISHED && !tmpJob.manMade || tmpJob.loadFailed) {
                    notLoadingCount++;
                }
            }
            if (notLoadingCount != 0) {
                TaskManager taskManager = element.getValue();
            }
        }
        workerJobs.size();
        return loadingCount <= loadingLimit;
    }

    /**
     * 取消所有活跃worker中的job
     */
    public static void forceCleanAllJobs() {
        // Only workers flagged active are touched. Each of their jobs is canceled with reason
        // forceCleanAllDataJob and left in its map in CANCEL state.
        ConcurrentHashMap<String, TaskManager> workerJobs = DataLoadManager.workerJobs;
        for (ConcurrentHashMap.Entry<String, TaskManager> element : workerJobs.entrySet()) {
            if (element.getValue().active) {
                TaskManager taskManager = getWorker(element.getValue().scope);
                if (taskManager != null) {
                    for (Map.Entry jobEntry : taskManager.jobs.entrySet()) {
                        String jobKey = ((DataLoadJob<?, ?>) jobEntry.getValue()).jobKey;
                        // The key is looked up again, so the job canceled is the one stored under
                        // it at that moment.
                        if (taskManager.jobs.containsKey(jobKey)) {
                            DataLoadJob<?, ?> job = taskManager.jobs.get(jobKey);
                            if (job != null) {
                                job.cancel("forceCleanAllDataJob");
                            }
                        }
                    }
                }
            }
        }
    }
}
