/*
 * Holds one preload job: its parameters, its result, its lifecycle state and the timestamps that
 * JobReporter turns into timing events. The constructor fills each argument from a mask of
 * defaults. finish stores a result, marks the job FINISHED and pushes the result to its listeners.
 * cancel and cancelAndFail move the job to CANCEL and log it. All fields are public and changed in
 * place, so DataLoadManager and the listeners share the same instance.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DataLoadJob<R, P extends JobParams> {
    public final P params;
    public final String workerName;
    public final String jobKey;
    /**
     * Copy-on-write list: notifyListeners iterates a snapshot, so listeners added or removed
     * during a callback do not disturb the loop.
     */
    public final CopyOnWriteArrayList<JobResultListener> listeners;
    public final long addTime;
    public long expireDuration;
    public int maxCount;
    public long modifyTime;
    public long beginLoadTime;
    public long finishLoadTime;
    public long endTime;
    public boolean manMade;
    public boolean loadFailed;
    public String endReason;
    public int loadState;
    public R result;
    public JobState state;

    /**
     * Each set bit in defaultMask replaces the matching argument with a default: listeners becomes
     * a fresh empty list, state PREPARE, loadState DEFAULT, params null, maxCount 10, the four
     * times -1, expireDuration 300000, manMade false, endReason "default" and result null.
     * addTime, workerName and jobKey have no bit.
     */
    @SuppressWarnings("unchecked")
    public DataLoadJob(final String workerName,
                        final String jobKey,
                        final JobParams param,
                        final int maxCount,
                        final CopyOnWriteArrayList listeners,
                        final long addTime,
                        final long modifyTime,
                        final long beginLoadTime,
                        final long finishLoadTime,
                        final long endTime,
                        final long expireDuration,
                        final boolean manMade,
                        final String endReason,
                        final Object result,
                        final JobState state,
                        final int loadState,
                        final int defaultMask) {
        // defaultMask 中置位的参数使用默认值
        CopyOnWriteArrayList<JobResultListener> listenerList = (defaultMask & 0x10) != 0 ? new CopyOnWriteArrayList<>() : listeners;
        JobState jobState = (defaultMask & 0x20000) != 0 ? JobState.PREPARE : state;
        int jobLoadState = (defaultMask & 0x80000) != 0 ? DataLoadJobLoadState.DEFAULT : loadState;
        JobParams jobParams = (defaultMask & 4) != 0 ? null : param;
        int jobMaxCount = (defaultMask & 8) != 0 ? 10 : maxCount;
        long jobModifyTime = (defaultMask & 0x40) != 0 ? -1L : modifyTime;
        long jobBeginLoadTime = (defaultMask & 0x80) != 0 ? -1L : beginLoadTime;
        long jobFinishLoadTime = (defaultMask & 0x100) != 0 ? -1L : finishLoadTime;
        long jobEndTime = (defaultMask & 0x200) != 0 ? -1L : endTime;
        long jobExpireDuration = (defaultMask & 0x400) != 0 ? 300000L : expireDuration;
        boolean jobManMade = (defaultMask & 0x1000) != 0 ? false : manMade;
        String jobEndReason = (defaultMask & 0x2000) != 0 ? "default" : endReason;
        Object jobResult = (defaultMask & 0x4000) == 0 ? result : null;
        // With addJob's mask 895576 (0xDAA58), the checked bits that are set are 0x8, 0x10, 0x40,
        // 0x200, 0x2000 and 0x80000. They give maxCount 10, a new listener list, modifyTime and
        // endTime -1, endReason "default" and loadState DEFAULT. Every other argument is kept.
        this.workerName = workerName;
        this.jobKey = jobKey;
        params = (P) jobParams;
        this.maxCount = jobMaxCount;
        this.listeners = listenerList;
        this.addTime = addTime;
        this.modifyTime = jobModifyTime;
        this.beginLoadTime = jobBeginLoadTime;
        this.finishLoadTime = jobFinishLoadTime;
        this.endTime = jobEndTime;
        this.expireDuration = jobExpireDuration;
        this.loadFailed = false;
        this.manMade = jobManMade;
        this.endReason = jobEndReason;
        this.result = (R) jobResult;
        this.state = jobState;
        this.loadState = jobLoadState;
    }

    /**
     * Returns null on every path. A job already in CANCEL is left untouched. Otherwise the result
     * is stored, the job turns FINISHED, finishLoadTime is stamped, listeners are notified and a
     * finished event is logged.
     */
    public final ArrayList<UrlModel> finish(Object result) {
        if (this.state == JobState.CANCEL) return null;
        @SuppressWarnings("unchecked") R r = (R) result;
        this.result = r;
        state = JobState.FINISHED;
        finishLoadTime = System.currentTimeMillis();
        for (JobResultListener l : listeners) {
        }
        notifyListeners();
        JobReporter.reportFinished(this);
        return null;
    }

    public final void refreshEndTime() {
        endTime = System.currentTimeMillis();
        for (JobResultListener l : listeners) {
        }
    }

    /**
     * Stamps the end time and logs rd_job_change_to_cancel with the job's whole life so far and
     * the time since its load finished; the job stays wherever it is stored.
     */
    public final void cancel(String endReason) {
        this.state = JobState.CANCEL;
        this.endReason = endReason;
        endTime = System.currentTimeMillis();
        long nowTime = System.currentTimeMillis();
        Map<String, String> rdMsg = new LinkedHashMap<>();
        rdMsg.putAll(JobReporter.buildReportParams(this));
        rdMsg.put("rd_job_before_cancel_whole_life_time", String.valueOf(nowTime - this.addTime));
        rdMsg.put("rd_job_before_cancel_can_be_use_time", String.valueOf(nowTime - this.finishLoadTime));
        AppEventLogger.logMap("rd_job_change_to_cancel", rdMsg);
    }

    /**
     * Calls cancel first, so the logged event carries the times before they are overwritten; it
     * then marks the load failed and drops any result.
     */
    public final void cancelAndFail(String endReason) {
        cancel(endReason);
        finishLoadTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
        loadFailed = true;
        result = null;
    }

    /**
     * modifyTime is refreshed before the callbacks. getResult treats a job as expired only when
     * both addTime and modifyTime are old, so each notification extends the job's life.
     */
    public final void notifyListeners() {
        modifyTime = System.currentTimeMillis();
        for (JobResultListener l : listeners) {
            l.onJobResult(result, params);
        }
    }

}
