/*
 * Registers a preload job that fetches upvote and repost data for a batch of feed items. call
 * picks item ids: every item for FakeData or on a repost tab, and elsewhere only items without
 * repost data that carry an upvote reason or a preload struct asking for upvote info. It seeds a
 * data-center entry for each picked item, then builds one DataLoadJob keyed by a strictly
 * increasing timestamp. In the worker's TaskManager it then trims pending jobs to the preload
 * limit, evicts the oldest jobs above the maximum count, clears expired and cancelled jobs, stores
 * the new job and runs the manager's JobHub. Exceptions during registration go to
 * DataLoadManager.selfDestroy instead of being thrown.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.repost.UpvoteReason;
import com.ss.android.ugc.aweme.repost.datacenter.RepostDataCenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

public final class UpvotePreloadTask<V> implements Callable {
  /**
   * Gives the worker name through its type field, and receives one seeded entry for each picked
   * item.
   */
  public RepostDataCenterImpl dataCenter;

  public List awemes;

  public TabType tab;

  public RepostSourcePageType source;

  public String workerName;

  public String reason;

  /**
   * Added to the new job's listeners when it is not null.
   */
  public JobResultListener callback;

  /**
   * Last key time handed out across all tasks; nextJobKeyTime only moves it forward.
   */
  private static final AtomicLong LAST_JOB_KEY_TIME = new AtomicLong();

  public UpvotePreloadTask(
      RepostDataCenterImpl dataCenter,
      List awemes,
      TabType tab,
      RepostSourcePageType source,
      String workerName,
      String reason,
      JobResultListener callback) {
    this.dataCenter = dataCenter;
    this.awemes = awemes;
    this.tab = tab;
    this.source = source;
    this.workerName = workerName;
    this.reason = reason;
    this.callback = callback;
  }

  @Override
  public final Object call() {
    RepostDataCenterImpl dataCenter = this.dataCenter;
    List items = awemes;
    TabType tab = this.tab;
    // FakeData turns off the item filter below, so every item is taken.
    boolean fake = source == RepostSourcePageType.FakeData;
    ArrayList<String> itemIds = new ArrayList<>();
    for (Object item : items) {
      Aweme it = (Aweme)item;
      if (!fake) {
        // An item is skipped when it already has repost data, or when it has no upvote reason and
        // its preload struct is missing or doesn't ask for upvote info. Example: no repost data,
        // no reason and needPullUpvoteInfo true means the item is kept.
        if (!(tab == TabType.SelfProfileRepostTab || tab == TabType.OtherProfileRepostTab)) {
          if (it.awemeRepostData != null
              || (it.upvoteReason == null
                  && (it.upvotePreloadStruct == null
                      || !it.upvotePreloadStruct.needPullUpvoteInfo))) {
            continue;
          }
        }
      }
      String aid = it.aid;
      RepostEventParams params = new RepostEventParams();
      params.isLite = false;
      params.insertSource = "buildAwemeAidList";
      // Seeds the data center for this aid with non-lite params tagged buildAwemeAidList, before
      // the job exists.
      dataCenter.updateRepostData(null, aid, params, null);
      // If the same aid appears twice in the input, it is added twice.
      itemIds.add(it.aid);
    }
    // With no picked ids, no job is registered and the callback is not attached.
    if (!itemIds.isEmpty()) {
      // The worker is found by the data center's type; the workerName field only goes into
      // extraParams.source.
      String workerName = dataCenter.type;
      // The key is the current time in milliseconds, advanced past the last key handed out so
      // that tasks in the same millisecond get distinct keys.
      String jobKey = String.valueOf(nextJobKeyTime());
      RepostEventParams extraParams = new RepostEventParams();
      extraParams.itemIds = itemIds;
      List awemesRef = awemes;
      ArrayList<UpvoteReason> reasons = new ArrayList<>();
      // Reasons come from every input item, including items filtered out above, so reasons and
      // itemIds can differ in length.
      for (Object item : awemesRef) {
        Aweme it = (Aweme)item;
        if (it.upvoteReason != null) {
          reasons.add(it.upvoteReason);
        }
      }
      extraParams.upvoteReasons = reasons;
      // For example, a ForYouFeed source on the ForYouFeed tab gives a scene of 1 and an
      // upvoteScene of 100.
      extraParams.scene = source.code;
      extraParams.upvoteScene = tab.code;
      extraParams.source = this.workerName;
      extraParams.insertSource = reason;
      JobResultListener listener = callback;
      try {
        // If no manager exists for this worker name, nothing is registered.
        TaskManager manager = DataLoadManager.getWorker(workerName);
        if (manager != null) {
          // Counts jobs still in PREPARE; only the size is used, to decide whether trimming is
          // needed.
          Map prepareJobs = new LinkedHashMap<>();
          for (Object entry : manager.jobs.entrySet()) {
            DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
            if (jv.state == JobState.PREPARE) {
              prepareJobs.put(((Map.Entry)entry).getKey(), jv);
            }
          }
          if (prepareJobs.size() > DataLoadManager.preloadLimit) {
            // Cancel pending jobs one by one until their count is within the preload limit
            while (true) {
              // Re-counted each round, because the previous round removed a job.
              Map pendingJobs = new LinkedHashMap<>();
              for (Object entry : manager.jobs.entrySet()) {
                DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
                if (jv.state == JobState.PREPARE) {
                  pendingJobs.put(((Map.Entry)entry).getKey(), jv);
                }
              }
              // Example: with a limit of 3 and 5 pending jobs, two rounds each cancel one job, and
              // the third round sees 3 and stops.
              if (pendingJobs.size() <= DataLoadManager.preloadLimit) {
                break;
              }
              // Candidates are the PREPARE jobs sorted by PrepareJobComparator; the first one
              // after sorting is dropped.
              ArrayList candidates = new ArrayList<>();
              Map preparedJobs = new LinkedHashMap<>();
              for (Object entry : manager.jobs.entrySet()) {
                DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
                if (jv.state == JobState.PREPARE) {
                  preparedJobs.put(((Map.Entry)entry).getKey(), jv);
                }
              }
              for (Object entry : preparedJobs.entrySet()) {
                DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
                if (jv.state == JobState.PREPARE) {
                  candidates.add(jv);
                }
              }
              ListSorter.sortWith(candidates, new PrepareJobComparator());
              DataLoadJob droppedJob = (DataLoadJob)ListUtils.firstOrNull(candidates);
              // If no job is found, nothing is removed and the next round counts again.
              if (droppedJob != null) {
                droppedJob.cancel("jobTooMuchTooEarly");
                droppedJob.refreshEndTime();
                // Removing the job by its key takes it out of the PREPARE count, which lets the
                // loop end.
                manager.jobs.remove(droppedJob.jobKey);
              }
            }
          }
          // Built with the manager's scope, the job key, extraParams, the current time as its add
          // time and the manager's jobExpireTime.
          DataLoadJob job =
              new DataLoadJob(
                  manager.scope,
                  jobKey,
                  extraParams,
                  0,
                  null,
                  System.currentTimeMillis(),
                  0L,
                  0L,
                  0L,
                  0L,
                  manager.config.jobExpireTime,
                  false,
                  null,
                  null,
                  null,
                  0,
                  981968);
          if (listener != null) {
            job.listeners.add(listener);
          }
          // Creates the manager's JobHub on first use, over the manager's own job map and config,
          // so later registrations reuse it.
          if (manager.callback == null && manager.callback == null) {
            ConcurrentHashMap jobs = manager.jobs;
            WorkerConfigSettingEntity config = manager.config;
            manager.callback = new JobHub(jobs, config, manager);
          }
          // Evicts the job with the smallest addTime until the map holds at most jobMaxCount jobs.
          // The new job is not in the map yet, so it is never evicted here.
          while (manager.jobs.size() > manager.config.jobMaxCount) {
            DataLoadJob c = null;
            // Starts from the last job in iteration order, so there is a candidate even when no
            // other addTime is smaller.
            for (Object entry : manager.jobs.entrySet()) {
              c = (DataLoadJob)((Map.Entry)entry).getValue();
            }
            for (Object entry : manager.jobs.entrySet()) {
              DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
              // Only a strictly smaller addTime replaces the pick: with add times 5, 3, 3 the last
              // entry, which is the starting pick, stays chosen.
              if (jv.addTime < (c != null ? c.addTime : Long.MAX_VALUE)) {
                c = (DataLoadJob)((Map.Entry)entry).getValue();
              }
            }
            if (c != null) {
              DataLoadJob job2 = c;
              job2.cancel("overCount");
              for (Object jobListener : job2.listeners) {}
              job2.refreshEndTime();
              manager.jobs.remove(job2.jobKey);
              System.currentTimeMillis();
              // The evicted key is recorded in canceledJobs.
              manager.canceledJobs.put(job2.jobKey, new CanceledJobInfo());
            }
          }
          // Sweeps the map: a finished job older than jobExpireTime by both its add time and its
          // modify time is cancelled, and every cancelled job is removed. Example: with an expiry
          // of 60,000 ms, a finished job added 90,000 ms ago and modified 70,000 ms ago is
          // cancelled and removed in the same pass. Removing while iterating is allowed because
          // ConcurrentHashMap iterators are weakly consistent.
          for (Object entry : manager.jobs.entrySet()) {
            long time = System.currentTimeMillis();
            DataLoadJob jv = (DataLoadJob)((Map.Entry)entry).getValue();
            if (jv.state == JobState.FINISHED
                && time - jv.addTime > manager.config.jobExpireTime
                && time - jv.modifyTime > manager.config.jobExpireTime) {
              jv.cancel("checkExpireJob");
            }
            if (jv.state == JobState.CANCEL) {
              manager.jobs.remove(jv.jobKey);
              jv.refreshEndTime();
            }
          }
          // A new key is stored, logged as rd_job_been_regist with the job's report parameters,
          // and the hub is run.
          if (!manager.jobs.containsKey(job.jobKey)) {
            manager.jobs.put(job.jobKey, job);
            for (Object jobListener : job.listeners) {}
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.putAll(JobReporter.buildReportParams(job));
            AppEventLogger.logMap("rd_job_been_regist", params);
            if (manager.callback != null) {
              manager.callback.run();
            }
          } else {
            // An existing entry with the same key is replaced by the new job without logging, and
            // the hub still runs.
            DataLoadJob existJob = manager.jobs.get(job.jobKey);
            if (existJob != null) {
              for (Object jobListener : existJob.listeners) {}
            }
            manager.jobs.put(job.jobKey, job);
            if (manager.callback != null) {
              manager.callback.run();
            }
          }
        }
      } catch (Exception ex) {
        // The report carries the worker name and job key; a null exception message is sent as
        // "error".
        String illegalMsg = ex.getMessage() != null ? ex.getMessage() : "error";
        HashMap<String, String> errParams = new HashMap<>();
        errParams.put("rd_worker_name", workerName);
        errParams.put("rd_job_key", jobKey);
        DataLoadManager.selfDestroy("registPreloadJob", "upperEmpty", illegalMsg, errParams);
      }
    }
    // Every normal return gives Unit; the caller learns nothing about the registration from the
    // result.
    return Unit.INSTANCE;
  }

  /**
   * Returns the current time in milliseconds, or last + 1 if the clock hasn't moved past the last
   * key; for example, last 1000 with the clock at 1000 gives 1001. compareAndSet retries when
   * another thread changed the value between the read and the write, so keys stay strictly
   * increasing.
   */
  private static long nextJobKeyTime() {
    while (true) {
      long last = LAST_JOB_KEY_TIME.get();
      long next = Math.max(System.currentTimeMillis(), last + 1);
      if (LAST_JOB_KEY_TIME.compareAndSet(last, next)) {
        return next;
      }
    }
  }

}
