/*
 * Resets the shared networking singletons when Android reports a connectivity change. On a
 * CONNECTIVITY_ACTION broadcast that is not the initial sticky one, it stamps
 * NetworkStateMonitor.lastChangeTime. It then restarts or flags route selection, re-runs the H2
 * preconnect and session check, and drops tracked QUIC sessions and alt-svc host health. Next it
 * schedules HTTPDNS cache tasks. Last, it copies the same change time into TimingStats.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Broadcast receiver for network connectivity changes.
 * Triggers route re-selection, H2 session checks, QUIC session cleanup, and DNS cache refresh.
 */
public final class ConnectivityReceiver2 extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The local push check is evaluated on every broadcast, sticky or not, before any action
    // filtering.
    if (FeatureGate.isEnabled(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
      LocalPushCheckScheduler.startCheck();
    }
    // Registering for a sticky action delivers its current value at once; skipping that delivery
    // means sessions are reset only for changes after registration.
    final boolean isStickyBroadcast = isInitialStickyBroadcast();
    if (!isStickyBroadcast) {
      String action = intent.getAction();
      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
        // Stamped first so the TimingStats update at the end reads this same value.
        NetworkStateMonitor.lastChangeTime.set(System.currentTimeMillis());

        // Start route selection again when a network is available
        RouteSelector selector = RouteSelector.getInstance();
        // Only a stopped selector is restarted, and only when a network type other than NONE is
        // now present; a selection already running gets needRestart set instead of a second start
        // being posted.
        if (selector.stopped.get()) {
          NetworkType netType = NetworkTypeResolver.getType(context);
          if (netType != NetworkType.NONE) {
            if (selector.selecting.get()) {
              selector.needRestart.set(true);
            } else {
              int sourceId = RouteSelectionTriggerType.NETWORK_CHANGED.code;
              selector.postStartSelection(1, true, sourceId);
            }
          }
        }

        // Re-initiate H2 session checks if enabled
        NetConfigManager configManager = NetConfigManager.getInstance();
        // Preconnect and the session check need the manager enabled, H2 checking on and at least
        // one host.
        if (NetConfigManager.isEnabled()) {
          AtomicBoolean h2Checked = configManager.h2SessionCheckEnabled;
          if (h2Checked.get()) {
            List<String> hosts = configManager.sessionCheckHosts;
            if (!hosts.isEmpty()) {
              NetConfigManager.preconnect(hosts);
              configManager.scheduleSessionCheck();
            }
          }
        }

        // Close all QUIC sessions and reset health info
        QuicManager qcManager = QuicManager.getInstance();
        // Every known QUIC session is cleared in the engine before the key set and host health are
        // emptied, so no entry from before the change is kept.
        for (HostKey key : qcManager.knownKeys) {
          qcManager.engine.clearSession(key.host, key.port);
        }
        qcManager.knownKeys.clear();
        AltSvcManager.getInstance().hostHealth.clear();

        // Trigger DNS cache refresh if HTTPDNS is enabled
        HttpDnsResolver dnsResolver = HttpDnsResolver.getInstance();
        AtomicBoolean dnsEnabled = dnsResolver.enabled;
        // The network-change task runs whenever HTTPDNS is enabled; the refresh task is added only
        // once settings are fetched and the task exists.
        if (dnsEnabled.get()) {
          AppEnvironment env = dnsResolver.environment;
          ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).schedule2(new DnsCacheNetworkChangeTask(env));
          DnsResolverSettings dnsSettings = env.config;
          if (dnsSettings.fetched.get()) {
            TimedTask refreshTask = env.refreshTask;
            if (refreshTask != null) {
              ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_EXECUTE).schedule2(refreshTask);
            }
          }
          CopyOnWriteArrayList<String> hostnames = dnsSettings.hosts;
          boolean cacheRefreshEnabled = AppEnvironment.isEnabled();
          int hostsSize = hostnames.size();
          // The batch preload runs only for 1 to 10 hosts: 3 hosts are preloaded, while 0 or 11
          // skip it.
          if (cacheRefreshEnabled && hostsSize <= 10 && hostsSize > 0) {
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO)
                    .schedule2(new DnsLookupTask(LookupMode.HTTPDNS, hostnames, CacheState.CACHE_PRELOAD_BATCH, dnsSettings, env.cache, env, true, true));
          }
        }

        // Record the network change time in the timing stats
        TimingStats stats = TimingStats.getInstance();
        long changeTime = NetworkStateMonitor.lastChangeTime.get();
        stats.lastStartTime.set(changeTime);
      }
    }
  }
}
