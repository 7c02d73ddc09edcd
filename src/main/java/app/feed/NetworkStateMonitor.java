/*
 * Watches connectivity and foreground state for the networking singletons. The constructor
 * registers a ConnectivityReceiver2 for CONNECTIVITY_ACTION and, when given an Application,
 * registers lifecycle callbacks owned by this monitor. onResume restarts overdue route selection,
 * repeats the H2 session check, enables TtnetConfig and reschedules the HTTPDNS refresh. onPause
 * cancels the matching tasks and disables TtnetConfig. The static flag and timestamp are shared
 * with the receiver.
 */
package app.feed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Monitors network connectivity changes and app lifecycle events.
 * Delegates to ConnectivityReceiver2 for processing connectivity changes.
 */
public class NetworkStateMonitor implements AppForegroundListener {
  /**
   * Starts true and is then set at the end of onResume and onPause.
   */
  public static volatile boolean enabled = true;
  public final BroadcastReceiver connectivityReceiver;
  public final ForegroundLifecycleCallbacks lifecycleCallbacks;
  /**
   * Written by ConnectivityReceiver2 on each connectivity change; 0 until the first one.
   */
  public static final AtomicLong lastChangeTime = new AtomicLong(0L);

  public NetworkStateMonitor(Context context) {
    lifecycleCallbacks = new ForegroundLifecycleCallbacks();
    connectivityReceiver = new ConnectivityReceiver2();
    // With a null context nothing is registered, though both objects are still created.
    if (context != null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      registerReceiverSafely(context, connectivityReceiver, filter);
    }
    if (context instanceof Application) {
      Application app = (Application) context;
      if (app != null) {
        lifecycleCallbacks.owner = this;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
      }
    }
  }

  /**
   * Registers a receiver, falling back to ReceiverRegisterCrashOptimizer when registration fails.
   */
  public static Intent registerReceiverSafely(
          Context context, BroadcastReceiver receiver, IntentFilter filter) {
    try {
      return context.registerReceiver(receiver, filter);
    } catch (Exception e) {
      // The original exception is rethrown unless the optimizer reports its fix as open, in which
      // case the optimizer registers the receiver instead.
      if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
        throw e;
      }
      return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
    }
  }

  @Override
  public final void onResume() {
    RouteSelector selector = RouteSelector.getInstance();

    // A stopped selector restarts only when more than timingPollInterval seconds have passed since
    // its deadline; with an interval of 60 and a deadline 90 000 ms ago, 90 000 > 60 000 starts
    // selection. The timing poll is rescheduled whenever the selector is stopped, overdue or not.
    if (selector.stopped.get()) {
      AtomicLong timingPollInterval = URLDispatcher.inst().mRouteSelectionConfig.timingPollInterval;
      long interval = timingPollInterval.get();
      long timeSinceDeadline = System.currentTimeMillis() - selector.deadline.get();
      long intervalMs = interval * 1000L;
      if (timeSinceDeadline > intervalMs) {
        int sourceId = RouteSelectionTriggerType.TIMING_POLL.code;
        selector.postStartSelection(0, true, sourceId);
      }
      selector.scheduleTimingPoll();
    }

    NetConfigManager configManager = NetConfigManager.getInstance();
    AtomicBoolean h2Checked = configManager.h2SessionCheckEnabled;
    // Unlike the connectivity receiver, this does not also require NetConfigManager.isEnabled().
    if (h2Checked.get()) {
      List<String> hosts = configManager.sessionCheckHosts;
      if (!hosts.isEmpty()) {
        NetConfigManager.preconnect(hosts);
        configManager.scheduleSessionCheck();
      }
    }

    TtnetConfig config = TtnetConfig.getInstance();
    config.setEnabled(true);

    HttpDnsResolver dnsResolver = HttpDnsResolver.getInstance();
    AtomicBoolean dnsEnabled = dnsResolver.enabled;
    // The refresh is scheduled only if HTTPDNS is on, its environment exists, settings were
    // fetched and the task is non-null.
    if (dnsEnabled.get()) {
      AppEnvironment env = dnsResolver.environment;
      if (env != null) {
        DnsResolverSettings dnsSettings = env.config;
        if (dnsSettings.fetched.get()) {
          TimedTask refreshTask = env.refreshTask;
          if (refreshTask != null) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(refreshTask);
          }
        }
      }
    }

    // Set last, after all resume work has been scheduled.
    enabled = true;
  }

  @Override
  public final void onPause() {
    RouteSelector selector = RouteSelector.getInstance();
    // A stopped selector has its speed test task cancelled when the config allows caching, and
    // otherwise has pending messages with what 0 removed from the handler.
    if (selector.stopped.get()) {
      if (NetClientManager.config.isCacheAllowed()) {
        TimedTask speedTestTask = selector.speedTestTask;
        if (speedTestTask != null) {
          ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(speedTestTask);
        }
      } else {
        Handler h = RouteSelector.handler;
        h.removeMessages(0);
      }
    }

    NetConfigManager configManager = NetConfigManager.getInstance();
    // Cancels the pending session check task, if one exists.
    TimedTask sessionCheckTask = configManager.sessionCheckTask;
    if (sessionCheckTask != null) {
      ExecutorTypePoolExecutor.getInstance(ExecutorType.NETWORK).cancel(sessionCheckTask);
    }

    TtnetConfig config = TtnetConfig.getInstance();
    config.setEnabled(false);

    enabled = false;
  }
}
