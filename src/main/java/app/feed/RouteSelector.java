/*
 * Singleton that runs route selection over an ordered list of group selectors and persists their
 * configuration. startSelection takes the shared read lock and marks a run active, and
 * probeNextHost is then scheduled to walk the groups one by one. For each group it resolves every
 * candidate's host through the URL dispatcher and starts the group with this object as listener.
 * After the last group, or when a restart or config change is flagged, the run ends and the read
 * lock is released; reaching the end of the list also reschedules the timing poll. Each deferred
 * step goes either through the network task executor or through a private handler thread, chosen
 * by useTaskExecutor.
 */
package app.feed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.DispatchResult;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteSelector implements WeakHandler.IHandler, NetworkEventListener {
   /**
    * The read lock is held for a whole selection run, from startSelection until one of the exit
    * branches in probeNextHost.
    */
   public static final ReentrantReadWriteLock routeLock = new ReentrantReadWriteLock();
   /**
    * Created only when useTaskExecutor is false; every handler-path method relies on it existing.
    */
   public static WeakHandler handler;
   public static HandlerThread handlerThread;
   public static final ExecutorService executor;
   public static volatile RouteSelector instance;
   /**
    * Groups are probed in order by groupIndex; -1 means no group has started in the current run.
    */
   public final List<AbstractRouteSelector> groups = new ArrayList<>();
   public final AtomicBoolean running = new AtomicBoolean(false);
   public final AtomicBoolean stopped = new AtomicBoolean(false);
   /**
    * True from startSelection until probeNextHost ends the run; a start call made while it is set
    * is ignored.
    */
   public final AtomicBoolean selecting = new AtomicBoolean(false);
   public final AtomicInteger groupIndex = new AtomicInteger(-1);
   /**
    * Wall-clock time set to now plus the start delay in milliseconds.
    */
   public final AtomicLong deadline = new AtomicLong();
   /**
    * Checked in probeNextHost: when set, the run ends and a fresh run is posted one second later
    * with the cache cleared.
    */
   public final AtomicBoolean needRestart = new AtomicBoolean(false);
   public final AtomicInteger selectionMode = new AtomicInteger(-1);
   public final AtomicLong lastUpdateTime = new AtomicLong(0L);
   public final ConcurrentMap<String, RouteSelectionState> hostCache = new ConcurrentHashMap<>();
   /**
    * Key-to-string configuration mirrored to the rs_res preference; loaded in the constructor and
    * written by persistConfig.
    */
   public final ConcurrentMap<String, String> savedConfig = new ConcurrentHashMap<>();
   /**
    * With the optimisation flag on, this ends the run at the next probe step without restarting
    * it.
    */
   public final AtomicBoolean configChanged = new AtomicBoolean(false);
   /**
    * Single reusable timing-poll task for the executor path; it is cancelled and rescheduled
    * rather than recreated.
    */
   public volatile TimedTask speedTestTask = null;
   public volatile TimedTask feedbackTask = null;

   static {
      // Fixed pool of three threads, built once when the class loads.
      ExecutorBuilder builder = ExecutorBuilderFactory.create(ExecutorPoolTypes.FIXED);
      builder.poolSize = 3;
      executor = ThreadPools.create(builder.build());
   }

   /**
    * Sets up the handler thread when tasks don't use the shared executor. Then, only in the main
    * process and when route selection config is allowed, it restores savedConfig from the rs_res
    * preference JSON; empty keys or values are skipped, and a malformed string is printed and
    * ignored.
    */
   public RouteSelector() {
      if (!NetClientManager.config.useTaskExecutor()) {
         handlerThread = new HandlerThread("RouteSelection-Handler");
         handlerThread.start();
         Looper loop = handlerThread.getLooper();
         handler = new WeakHandler(loop, this);
      }

      if (ProcessUtils.isMainProcessByProcessFlag(AppContextHolder.context)) {
         if (!NetClientManager.config.isRsConfigDisabled() || URLDispatcher.inst().mRouteSelectionConfig.enabled.get()) {
            String rsResString = ConfigPrefs.getPrefs(AppContextHolder.context, "ttok_rs_config_file", 0).getString("rs_res", "");
            if (!TextUtils.isEmpty(rsResString)) {
               try {
                  JSONObject object = new JSONObject(rsResString);
                  Iterator<String> iterator = object.keys();

                  while(iterator.hasNext()) {
                     String key = iterator.next();
                     String itemString = object.optString(key);
                     if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(itemString)) {
                        this.savedConfig.put(key, itemString);
                     }
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

         }
      }
   }

   /**
    * Double-checked locking on the volatile field, so concurrent first calls build only one
    * instance.
    */
   public static RouteSelector getInstance() {
      if (instance == null) {
         synchronized(RouteSelector.class) {
            if (instance == null) {
               instance = new RouteSelector();
            }
         }
      }

      return instance;
   }

   /**
    * Schedules probeNextHost after delay seconds, for example 2 becomes 2000 ms; the handler path
    * uses message 1 and stores code minus one in arg1.
    */
   private void postSpeedTest(int delay, int code) {
      if (NetClientManager.config.useTaskExecutor()) {
         long curDelay = delay * 1000L;
         ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new SpeedTestTask(this, curDelay));
      } else {
         Message msg = Message.obtain();
         msg.obj = this;
         msg.arg1 = code - 1;
         msg.what = 1;
         long ms = delay * 1000L;
         handler.sendMessageDelayed(msg, ms);
      }
   }

   /**
    * Only the handler path drops pending message 3, the concurrent-winner commit; on the executor
    * path this does nothing.
    */
   public static void cancelPendingPoll() {
      if (!NetClientManager.config.useTaskExecutor()) {
         handler.removeMessages(3);
      }
   }

   @Override
   public final void onStateChanged(int state) {
      // A state change schedules the next probe step at once.
      this.postSpeedTest(0, state);
   }

   /**
    * Does nothing while a run is active. Otherwise it takes the read lock and resets the group
    * index so the first probe step moves to group 0. It sets the deadline (delay 5 gives now plus
    * 5000 ms) and schedules probeNextHost after the same delay.
    */
   public final void startSelection(int delay, boolean needClear, int mode) {
      if (!this.selecting.get()) {
         routeLock.readLock().lock();
         this.selecting.set(true);
         this.groupIndex.set(-1);
         this.needRestart.set(false);
         long ms = System.currentTimeMillis() + delay * 1000;
         this.deadline.set(ms);
         this.selectionMode.set(mode);
         if (needClear) {
            this.hostCache.clear();
         }

         this.postSpeedTest(delay, ResultCode.OK);
      }
   }

   @Override
   public final void onMetrics(RouteCandidate candidate, long startTime, long connectTime, int dnsCost, int connectCost, int sslCost, int sendCost, int waitCost) {
   }

   @Override
   public final void onHeaders(RouteCandidate candidate, RouteSelectionState state, int code, boolean reusedConnection) {
   }

   /**
    * Acts only when the optimisation flag is on, a run is active and groupIndex points at a real
    * group; before the first probe step the index is -1, so nothing happens.
    */
   public final void failCurrentGroup() {
      if (URLDispatcher.inst().mEnableRsConfigChangedOptimize.get()) {
         if (this.selecting.get()) {
            if (this.groupIndex.get() >= 0 && this.groupIndex.get() < this.groups.size()) {
               this.groups.get(this.groupIndex.get()).finish("", ResultCode.ERR_FAILED);
            }

         }
      }
   }

   /**
    * Defers startSelection: the executor path uses StartSelectionTask, and the handler path sends
    * message 5 with the delay in arg1, the mode in arg2 and needClear in the bundle.
    */
   public final void postStartSelection(int delay, boolean needClear, int mode) {
      if (NetClientManager.config.useTaskExecutor()) {
         ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(new StartSelectionTask(this, delay, needClear, mode));
      } else {
         Message msg = Message.obtain();
         msg.obj = this;
         msg.arg1 = delay;
         msg.arg2 = mode;
         Bundle bundle = new Bundle();
         bundle.putBoolean("needclear_key", needClear);
         msg.setData(bundle);
         msg.what = 5;
         handler.sendMessage(msg);
      }
   }

   /**
    * Serializes savedConfig into one JSON object and stores it as rs_res, the key the constructor
    * reads back. apply writes asynchronously, and nothing is stored when no context is available.
    */
   public final void persistConfig() {
      JSONObject object = new JSONObject();

      try {
         Iterator<Map.Entry<String, String>> iterator = this.savedConfig.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            object.put(entry.getKey(), entry.getValue());
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      if (AppContextHolder.context != null) {
         SharedPreferences.Editor editor = ConfigPrefs.getPrefs(AppContextHolder.context, "ttok_rs_config_file", 0).edit();
         editor.putString("rs_res", object.toString());
         editor.apply();
      }
   }

   /**
    * Moves the run forward by one group; each of the three ways the run can end clears selecting
    * and releases the read lock taken in startSelection.
    */
   public final void probeNextHost() {
      if (URLDispatcher.inst().mEnableRsConfigChangedOptimize.get() && this.configChanged.get()) {
         this.selecting.set(false);
         routeLock.readLock().unlock();
      } else if (this.needRestart.get()) {
         this.selecting.set(false);
         routeLock.readLock().unlock();
         this.postStartSelection(1, true, this.selectionMode.get());
      } else {
         this.groupIndex.incrementAndGet();
         // Past the last group: the run ends and the next timing poll is scheduled; an exception
         // from the unlock is printed rather than thrown.
         if (this.groupIndex.get() >= this.groups.size()) {
            this.scheduleTimingPoll();
            this.selecting.set(false);

            try {
               routeLock.readLock().unlock();
            } catch (Exception e) {
               e.printStackTrace();
            }

         } else {
            this.groups.get(this.groupIndex.get()).setSourceType(this.selectionMode.get());
            // Each candidate's host is replaced by the host of its dispatched speed-test URL. If
            // the dispatcher maps the candidate to another domain, that domain becomes the probe
            // host; a null result or a URL without a host keeps the old host.
            Iterator<RouteCandidate> candidateIterator = this.groups.get(this.groupIndex.get()).candidates.iterator();

            while(candidateIterator.hasNext()) {
               RouteCandidate candidate = candidateIterator.next();
               String host = "https://" + candidate.url + "/ies/speed/";
               URLRequest request = new URLRequest(host, "GET", null);
               DispatchResult result = URLDispatcher.inst().getDispatchResultForUrl(request);
               if (result != null && !TextUtils.isEmpty(result.mDispatchedURL)) {
                  Uri uri = Uri.parse(result.mDispatchedURL);
                  if (!TextUtils.isEmpty(uri.getHost())) {
                     candidate.host = uri.getHost();
                  }
               }
            }

            this.groups.get(this.groupIndex.get()).start(this, true);
         }
      }
   }

   /**
    * The interval is pollIntervalSeconds times 1000 ms. Both paths cancel any pending poll before
    * scheduling, so at most one timing poll waits at a time; the executor path builds its task on
    * first use and then reuses it.
    */
   public final void scheduleTimingPoll() {
      long delay = URLDispatcher.inst().mRouteSelectionConfig.pollIntervalSeconds.get() * 1000L;
      Message msg;
      if (NetClientManager.config.useTaskExecutor()) {
         if (this.speedTestTask != null) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(this.speedTestTask);
         } else {
            this.speedTestTask = new TimingPollTask(this, delay);
         }

         ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(this.speedTestTask);
      } else {
         handler.removeMessages(0);
         msg = Message.obtain();
         msg.obj = this;
         msg.what = 0;
         handler.sendMessageDelayed(msg, delay);
      }

   }

   /**
    * Debounces config saving: any pending save is cancelled before a new one is scheduled (5 s
    * later on the handler path), so a burst of calls leads to one write.
    */
   public final void scheduleFeedbackPoll() {
      if (NetClientManager.config.useTaskExecutor()) {
         if (this.feedbackTask != null) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(this.feedbackTask);
         } else {
            this.feedbackTask = new FeedbackTask(this);
         }

         ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).schedule2(this.feedbackTask);
      } else {
         handler.removeMessages(2);
         Message msg = Message.obtain();
         msg.obj = this;
         msg.what = 2;
         handler.sendMessageDelayed(msg, 5000L);
      }

   }

   /**
    * Dispatches handler-path messages: 0 starts a timing-poll run and reschedules the next poll, 1
    * resets result codes and takes a probe step, and 2 saves config. 3 commits the concurrent
    * winner from the bundle, 5 starts a run with the posted arguments, and 6 fails the current
    * group. 4, unknown codes and messages whose obj is not a RouteSelector are ignored.
    */
   @Override
   public void handleMsg(Message msg) {
      if (msg != null) {
         if (msg.obj instanceof RouteSelector) {
            AbstractRouteSelector concurrentSelector;
            switch(msg.what) {
            case 0:
               this.startSelection(0, true, RouteSelectionTriggerType.TIMING_POLL.code);
               this.scheduleTimingPoll();
               break;
            case 1:
               ResultCode.resetCodes();
               this.probeNextHost();
               break;
            case 2:
               this.persistConfig();
               break;
            case 3:
               concurrentSelector = (AbstractRouteSelector)msg.getData().getSerializable("concurrent_winner_key");
               if (concurrentSelector != null) {
                  concurrentSelector.commitBackup();
               }
               break;
            case 4:
            default:
               return;
            case 5:
               this.startSelection(msg.arg1, msg.getData().getBoolean("needclear_key"), msg.arg2);
               break;
            case 6:
               this.failCurrentGroup();
            }
         }

      }
   }
}
