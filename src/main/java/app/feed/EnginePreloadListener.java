/*
 * Receives the media loader's callbacks for an EnginePreloader and feeds them into that
 * preloader's shared state and the app's monitoring. Progress and finished-batch callbacks record
 * sizes through PreloadSizeRecorder and report to PreloadHooks.hook. Progress callbacks also
 * settle the preloader's pendingSizes, pendingTasks and progressRecords maps, and both kinds post
 * notifiers to the main handler. Raw JSON events become PreloadRecord lists keyed by record key.
 * flushEvents counts down the preloader's startLatch and replays scene actions queued in
 * PreloadHolder.preloadConfig. Header and error-log requests are served from the preloader's
 * config.
 */
package app.feed;

import Y.ARunnableS1S1100000_1;

import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.utils.GsonProviderFactory;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadProgressNotifier;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadStatusNotifier;
import com.ss.ttvideoengine.DataLoaderHelper;
import common.PreloadProgress;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnginePreloadListener implements VideoEventReporter {

   public final EnginePreloader preloader;

   public EnginePreloadListener(EnginePreloader preloader) {
      this.preloader = preloader;
   }

   /**
    * No event is reported, and null is returned for every key.
    */
   @Override
   public final String reportEvent(String key, VideoStreamInfo streamInfo) {
      return null;
   }

   @Override
   public final String reportEventWithParams(Map<String, String> params, String key, VideoStreamInfo streamInfo) {
      return null;
   }

   @Override
   public final HashMap<String, String> queryEventParams(String key) {
      // Header sources are chosen by experiment flag. If useConfigParams is set, the preloader
      // config's headers are used. Otherwise, if disableParams is set, null is returned. Otherwise
      // the config's network client supplies the headers.
      if (((Boolean) PlayerExperimentConfigProvider.useConfigParams.getValue()).booleanValue()){
         Map<String, String> params = this.preloader.config.getHeaders(key);
         // Returns a new HashMap copy of the source map, and null when that map is null or empty.
         return params != null && !params.isEmpty() ? new HashMap<String, String>(params) : null;
      }
      else if (((Boolean) PlayerExperimentConfigProvider.disableParams.getValue()).booleanValue()){
         return null;
      }
      else {
         Map<String, String> params = this.preloader.config.getNetworkClient().getHeaders(key);
         return params != null && !params.isEmpty() ? new HashMap<String, String>(params) : null;
      }
   }

   @Override
   public final void flushEvents() {
      // startLatch is counted down before handleLoaderStart and before the scene replay, so
      // anything waiting on the latch can proceed at once.
      this.preloader.startLatch.countDown();
      this.preloader.handleLoaderStart();
      // Queued scene actions are handled only when scene mode is positive.
      if(PlayerExperimentConfigProvider.getSceneMode() > 0) {
         PreloadSceneConfig actionQueue = PreloadHolder.preloadConfig;
         // The lock is held across both the replay and the clear, so the queue is not changed
         // between them by any code that takes the same lock.
         actionQueue.lock.lock();
         try {
            if(!actionQueue.pendingActions.isEmpty()) {
               // If the loader has not started, the queued actions are discarded without running,
               // because the clear below runs either way.
               if(BitrateHelperHolder.INSTANCE.getLoader().mDidStart) {
                  Iterator iter = actionQueue.pendingActions.iterator();
                  while(iter.hasNext()) {
                     Pair pair = (Pair) iter.next();
                     // Each pair holds an action name and its argument. Create calls createScene
                     // on the loader, MoveTo goes to DataLoaderHelper.LFLL and Destroy goes to
                     // DataLoaderHelper.LFI. Pairs with any other name are skipped.
                     if(((String)pair.first).equals("Create")) {
                        BitrateHelperHolder.INSTANCE.getLoader().createScene((String)pair.second);
                     }
                     if(((String)pair.first).equals("MoveTo")) {
                        DataLoaderHelper.LFLL((String)pair.second);
                     }

                     if(((String)pair.first).equals("Destroy")) {
                        DataLoaderHelper.LFI((String)pair.second);
                     }
                  }
               }

               actionQueue.pendingActions.clear();
            }
         } finally {
            actionQueue.lock.unlock();
         }

      }
   }

    @Override
    public final void reportTimedEvent(int type, long startTime, long endTime, String additionalData) {
        PlayerKitAppContext.initExecutor();
        // Type 30 hands additionalData to a task on the shared executor. Type 2 with
        // recordPreloadTimes on may queue a time record. Every type, these two included, is then
        // posted to the main handler as a NetworkSpeedUpdater.
        if (type == 30) {
            PlayerKitAppContext.executor.submit(new ARunnableS1S1100000_1(this, additionalData, 24));
        } else {
            if (type == 2) {
                if (((Boolean) PlayerExperimentConfigProvider.recordPreloadTimes.getValue()).booleanValue()) {
                    PreloadQueueHolder preloadQueueHolder = PreloadQueueHolder.INSTANCE;
                    // Both times must be positive before a record is considered.
                    if (startTime > 0 && endTime > 0) {
                        long startTimeStamp;
                        try {
                            if (!TextUtils.isEmpty(additionalData)) {
                                JSONObject jSONObject = new JSONObject(additionalData);
                                // The start time is read from start_timestamp. If the string is
                                // empty, will not parse, or lacks the field (optLong then gives
                                // 0), it falls back to now minus endTime. For example, now 10,000
                                // and endTime 1,500 give 8,500.
                                startTimeStamp = jSONObject.optLong("start_timestamp");
                                if (startTimeStamp == 0) {
                                    startTimeStamp = System.currentTimeMillis() - endTime;
                                }
                            } else {
                                startTimeStamp = System.currentTimeMillis() - endTime;
                            }
                        } catch (JSONException e) {
                            startTimeStamp = System.currentTimeMillis() - endTime;
                        }
                        if (startTimeStamp > 0) {
                            PreloadTimeRecord record = new PreloadTimeRecord();
                            synchronized (preloadQueueHolder.lock) {
                                // Because the check is <, the queue holds at most maxRecordCount
                                // entries. A limit of 50 admits 50.
                                if (preloadQueueHolder.pendingQueue.size() < ((Number) PlayerExperimentConfigProvider.maxRecordCount.getValue()).intValue()) {
                                    preloadQueueHolder.pendingQueue.add(record);
                                }
                            }
                        }
                    }
                    Iterator it = this.preloader.listenerRefs.iterator();
                    while (it.hasNext()) {
                        Reference<?> reference = (Reference) it.next();
                        reference.get();
                    }
                }
            }
        }
        PlayerKitAppContext.mainHandler.post(new NetworkSpeedUpdater(this, type, startTime, endTime));
    }

   @Override
   public final void reportJsonEvent(int type, String jsonString, JSONObject jsonObject) {
      if (!PlayerExperimentConfigProvider.isLogEnabled()) {
         return;
      }
      PlayerKitAppContext.ensureHandler();
   }

    /**
     * Records the cached and media size of every item, then reports only the first item to the
     * hook and to the main-thread status notifier.
     */
    @Override
    public final void addListener(PreloadBatch downloadTask) {
        if (downloadTask == null) {
            return;
        }
        List<PreloadItem> downloadTaskList = downloadTask.items;
        if (downloadTaskList == null || downloadTaskList.isEmpty()) {
            return;
        }
        for (PreloadItem task : downloadTaskList) {
            PreloadSizeRecorder.record(task.key, task.cachedSize, task.getMediaSize());

        }
        PreloadItem firstTask = downloadTaskList.get(0);
        if (firstTask != null) {
            String key = firstTask.key;
            long downloadedSize = firstTask.cachedSize;
            if (!TextUtils.isEmpty(key)) {
                // If the key has no underscore, the whole key is used as the video id. For
                // example, "v123_720p" gives "v123", while "abc" and "abc_" stay unchanged because
                // split drops trailing empty parts.
                String videoId = key;
                // 取 key 中 "_" 之前的部分
                String[] splitArray = key.split("_");
                if (splitArray != null && splitArray.length > 1) {
                    videoId = splitArray[0];
                }
                PreloadHook hookManager = PreloadHooks.hook;
                // originalSize adds up the media size of every item in the batch, while
                // downloadedSize is the first item's cached size alone. For example, items of
                // media size 400 and 600 give 1000.
                long originalSize = 0L;
                List<PreloadItem> originalSizeList = downloadTask.items;
                if (originalSizeList != null) {
                    for (int i = 0; i < originalSizeList.size(); i++) {
                        originalSize += originalSizeList.get(i).getMediaSize();
                    }
                }
                hookManager.onPreloadFinished(videoId, key, downloadedSize, originalSize);
            }

            // Posted for every non-null first item, even when its key is empty and no hook was
            // called.
            PlayerKitAppContext.mainHandler.post(new PreloadStatusNotifier(this, firstTask));
        }
    }

    /**
     * Handles one progress update. It records the sizes, notifies the item's task, reports to the
     * hook, drops a repeat when dedupe is on, stores the latest sizes, settles any pending entry
     * and posts a progress notifier.
     */
    @Override
    public final void removeListener(PreloadProgress progress) {
        if (progress == null) {
            return;
        }
        PreloadSizeRecorder.record(progress.key, progress.cachedSize, progress.mediaSize);
        if (progress.task != null) {
            progress.task.notifyProgress();
        }
        String key = progress.key;
        long downloadedSize = progress.cachedSize;
        long originalSize = progress.mediaSize;
        if (!TextUtils.isEmpty(key)) {
            String videoId = key;
            String[] splitArray = key.split("_");
            if (splitArray != null && splitArray.length > 1) {
                videoId = splitArray[0];
            }
            PreloadHooks.hook.onPreloadFinished(videoId, key, downloadedSize, originalSize);
        }
        String videoKey = progress.key;
        // pendingSizes is searched by key first and by fallbackKey only when the key has no entry.
        // If neither has one, videoKey stays the original key.
        if (videoKey == null || this.preloader.pendingSizes.get(videoKey) == null) {
            if (progress.fallbackKey != null && this.preloader.pendingSizes.get(progress.fallbackKey) != null){
                videoKey = progress.fallbackKey;
            }
        }
        if (videoKey != null) this.preloader.pendingTasks.get(videoKey);
        // Nothing below runs without a key. progressRecords is keyed by progress.key even when
        // videoKey came from fallbackKey.
        if(videoKey == null || progress.key == null){
            return;
        }
        // With dedupeProgress on, an update whose media and cached sizes both equal the last ones
        // stored for this key is dropped before any notifier is posted.
        if(preloader.dedupeProgress) {
            PreloadInfo lastInfo = preloader.progressRecords.get(progress.key);
            if(lastInfo != null && lastInfo.length == progress.mediaSize && lastInfo.startOffset == progress.cachedSize) {
                return;
            }
        }
        preloader.progressRecords.put(progress.key, new PreloadInfo(progress.cachedSize, progress.mediaSize));
        Integer downloadCount = preloader.pendingSizes.get(videoKey);

        PlayerKitAppContext.initExecutor();
        // Complete means the whole media is cached and is not empty. For example, 500 of 500 is
        // complete, but 0 of 0 is not.
        boolean isPreloadComplete = progress.cachedSize == progress.mediaSize && progress.cachedSize > 0;
        // Both branches remove a pending entry from pendingSizes and pendingTasks, so any update
        // that gets this far clears it. For example, a stored size of 800 with a media size of
        // 1000 takes the second branch.
        if (downloadCount != null) {
            boolean hasPreloadStarted = downloadCount <= progress.mediaSize;
            if (!isPreloadComplete && !hasPreloadStarted) {
                preloader.pendingSizes.remove(videoKey);
                Object obj = preloader.pendingTasks.remove(videoKey);
                if (obj != null) {
                    for (Object listener : preloader.preloadListeners) {
                    }
                }
            } else {
                preloader.pendingSizes.remove(videoKey);
                Object obj = preloader.pendingTasks.remove(videoKey);
                if (obj != null) {
                    for (Object listener : preloader.preloadListeners) {
                        Pair.create(obj, preloader.cacheDir + File.separator + videoKey);
                    }
                }
            }
        }

        this.preloader.listenerRefs.size();
        PlayerKitAppContext.initExecutor();
        // Posted for every update that gets this far, whether or not a pending entry existed.
        PlayerKitAppContext.mainHandler.post(new PreloadProgressNotifier(this, progress, progress.cachedSize, progress.mediaSize));
    }

    @Override
    public final void reportRawJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The JSON is converted through Gson into a PreloadEventModel, which is marked type 1 and
        // wrapped in a PreloadRecord.
        String jsonString = jsonObject.toString();
        PreloadEventModel eventModel = GsonProviderFactory.getGsonProvider().getGson().fromJson(jsonString, PreloadEventModel.class);
        eventModel.type = 1;
        PreloadRecord record = new PreloadRecord(eventModel);
        String recordKey = record.key;
        if (!TextUtils.isEmpty(recordKey)) {
            String dataSource = this.preloader.sourceUrls.get(recordKey);
            if (!TextUtils.isEmpty(dataSource)) {
                VideoInfo videoEvent = new VideoInfo();
                videoEvent.url = null;
                this.preloader.config.getEventReporter();
                this.preloader.config.getEventReporter();
            }
            // Records are appended to a per-key list that is created on first use. Records with an
            // empty key never get here.
            List<PreloadRecord> preloadEvents = this.preloader.preloadRecords.get(recordKey);
            if (preloadEvents == null) {
                if (!TextUtils.isEmpty(record.key)) {
                    preloadEvents = new ArrayList<PreloadRecord>();
                    this.preloader.preloadRecords.put(recordKey, preloadEvents);
                    preloadEvents.add(record);
                }
            } else {
                preloadEvents.add(record);
            }
            this.preloader.config.getEventReporter();
        }
    }

   @Override
   public final String getStringParam(String s) {
      EventFilter sessionManager = EventFilter.SessionManager;
      // Looks s up in the EventFilter session logs. An empty or null s gives an empty string
      // without any lookup.
      if (!TextUtils.isEmpty(s)) {
         return sessionManager.eventLogs.get(s);
      }
      return "";
   }

   @Override
   public final void reportErrorEvent(int type, String errLog, JSONObject jsonObject) {
      PlayerKitAppContext.initExecutor();
      try {
         // The monitor's session id is added as session_id only when both the JSON and the id are
         // present. Any exception, including a failed put, is printed and the log call is skipped.
         String sessionId = this.preloader.config.getMonitor().getSessionId();
         if(jsonObject != null && !TextUtils.isEmpty(sessionId)) {
            jsonObject.put("session_id", sessionId);
         }

         PlayerKitAppContext.ensureContext();
         this.preloader.config.getMonitor().log(PlayerKitAppContext.context, errLog, jsonObject);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final boolean isEventEnabled(String key) {
      // Returns false for every key.
      this.preloader.config.getAppConfig();
      return false;
   }
}
