/*
 * Turns DataLoadJob state into event maps for AppEventLogger. buildReportParams produces the
 * common fields. reportGetResult and reportFinished add durations to them before logging.
 * DataLoadJob and DataLoadManager call these when a job finishes, is canceled or is looked up.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JobReporter {

    /**
     * LinkedHashMap keeps keys in insertion order. Report fields from the job's params are added
     * last and overwrite any common key of the same name. job.state must be non-null, because its
     * name() is read.
     */
    public static <R, P extends JobParams> Map<String, String> buildReportParams(DataLoadJob<R, P> job) {
        Map<String, String> rdMsg = new LinkedHashMap<>();
        rdMsg.put("rd_worker_name", job.workerName);
        rdMsg.put("rd_job_key", job.jobKey);
        rdMsg.put("rd_job_add_job_time", String.valueOf(job.addTime));
        rdMsg.put("rd_job_modify_job_time", String.valueOf(job.modifyTime));
        rdMsg.put("rd_job_begin_load_time", String.valueOf(job.beginLoadTime));
        rdMsg.put("rd_job_finished_load_time", String.valueOf(job.finishLoadTime));
        rdMsg.put("rd_job_end_job_time", String.valueOf(job.endTime));
        rdMsg.put("rd_job_is_load_fail", String.valueOf(job.loadFailed));
        rdMsg.put("rd_job_is_man_made_job", String.valueOf(job.manMade));
        rdMsg.put("rd_job_end_reason", job.endReason);
        rdMsg.put("rd_job_is_give_up_data", "false");
        rdMsg.put("rd_job_state", job.state.name());
        rdMsg.put("rd_dataload_current_time", String.valueOf(System.currentTimeMillis()));
        if (job.params != null) {
            Map<String, String> reportParams = job.params.getReportParams();
            if (reportParams != null) {
                rdMsg.putAll(reportParams);
            }
        }
        return rdMsg;
    }

    /**
     * Accepts a null job and then logs only the placeholder key "job null". workerName is set
     * after the job fields, so the caller's value wins. Durations are plain differences: a begin
     * time of 1500 minus an add time of 1000 gives a waiting time of 500. A time still at its -1
     * default gives a negative or oversized value.
     */
    public static <R, P extends JobParams> void reportGetResult(DataLoadJob<R, P> job, String workerName, String information, String from) {
        Map<String, String> rdMsgNew = new LinkedHashMap<>();
        long nowTime = System.currentTimeMillis();
        if (job != null) {
            rdMsgNew.putAll(JobReporter.buildReportParams(job));
            rdMsgNew.put("rd_job_before_load_waiting_time", String.valueOf(job.beginLoadTime - job.addTime));
            rdMsgNew.put("rd_job_loading_time", String.valueOf(job.finishLoadTime - job.beginLoadTime));
            rdMsgNew.put("rd_job_alive_time", String.valueOf(nowTime - job.addTime));
            rdMsgNew.put("rd_job_expire_duration", String.valueOf(job.expireDuration));
        } else {
            rdMsgNew.put("rd_job_key", "job null");
        }
        rdMsgNew.put("rd_worker_name", workerName);
        rdMsgNew.put("rd_job_data_get_result", information);
        rdMsgNew.put("rd_dataload_mng_from_where", from);
        AppEventLogger.logMap("rd_job_data_been_get_result", rdMsgNew);
    }

    /**
     * Logs rd_job_finished_load with the waiting and loading durations. Called from
     * DataLoadJob.finish and, for null results, directly from DataLoadManager.addJob.
     */
    public static <R, P extends JobParams> void reportFinished(DataLoadJob<R, P> job) {
        Map<String, String> rdMsg = new LinkedHashMap<>();
        rdMsg.putAll(JobReporter.buildReportParams(job));
        rdMsg.put("rd_job_before_load_waiting_time", String.valueOf(job.beginLoadTime - job.addTime));
        rdMsg.put("rd_job_loading_time", String.valueOf(job.finishLoadTime - job.beginLoadTime));
        AppEventLogger.logMap("rd_job_finished_load", rdMsg);
    }
}
