/*
 * Maps the active network to a code (0 unknown or none, 1 Wi-Fi, 2 mobile) through a wrapper that
 * may serve a cached NetworkInfo. The wrapper checks ConnectionGate, the process and
 * NetworkCacheGate to choose between a direct ConnectivityManager call and the shared static
 * CachedNetworkInfo.info. That cache is refilled when empty or no longer usable, and cleared when
 * caching is off.
 */
package com.ss.ttm.net;

import app.feed.CachedNetworkInfo;
import app.feed.ConnectionGate;
import app.feed.DebugConfig;
import app.feed.ErrorReporter;
import app.feed.NetworkCacheGate;
import app.feed.NetworkLogger;
import app.feed.ProcessUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AVNetwork {

    /**
     * 获取网络类型，0表示未知类型，1表示WIFI类型，2表示移动网络类型（仅检测Mobile和WIFI网络类型）
     */
    public static int getNetworkType(Context context) {
        // Any Throwable, including one from the wrapper's own fallback call, ends in the default 0
        // below.
        try {
            int netType = 0;
            ConnectivityManager connectivityManager = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = com_ss_ttm_net_AVNetwork_com_ss_android_ugc_aweme_performance_lancet_IPCConnectivityManagerLancet_getActiveNetworkInfo(connectivityManager);
                if (networkInfo != null) {
                    // Types other than Wi-Fi and mobile, such as Ethernet, keep 0.
                    int nType = networkInfo.getType();
                    if (nType == ConnectivityManager.TYPE_WIFI) {
                        netType = 1;
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        netType = 2;
                    }
                }
            }
            return netType;
        } catch (Throwable e) {

        }
        return 0;
    }

      public static  NetworkInfo com_ss_ttm_net_AVNetwork_com_ss_android_ugc_aweme_performance_lancet_IPCConnectivityManagerLancet_getActiveNetworkInfo(ConnectivityManager connectivityManager) {
          try {
              System.nanoTime();
              if (!ConnectionGate.getConfig().enabled) {
                  return connectivityManager.getActiveNetworkInfo();
              }
              // Off the main process the cache is used only when fallback is set.
              if (!ProcessUtil.isMainProcess() && !ConnectionGate.getConfig().fallback) {
                  return connectivityManager.getActiveNetworkInfo();
              }
              // 缓存关闭时清空缓存并直接走系统调用
              if (!NetworkCacheGate.isEnabled()) {
                  // Clearing here makes re-enabling start from a fresh system query, not an old
                  // entry.
                  CachedNetworkInfo.info = null;
                  return connectivityManager.getActiveNetworkInfo();
              }
              NetworkInfo info = CachedNetworkInfo.info;
              // A disconnected or unavailable entry is replaced, so a recovered network shows on
              // the next call; a connected one is reused without querying.
              if (info == null || !info.isConnected() || !info.isAvailable()) {
                  // 网络异常，重新获取并缓存
                  CachedNetworkInfo.info = connectivityManager.getActiveNetworkInfo();
                  return CachedNetworkInfo.info;
              }

              // The cached value is still returned after logging.
              if (DebugConfig.enabled) {
                  NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                  NetworkLogger.log("cm_net_info", activeInfo.toString(), info.toString());
              }

              return info;
          } catch (Exception e) {
              // An exception from the direct query below reaches the caller.
              ErrorReporter.logThrowable(e);
              return connectivityManager.getActiveNetworkInfo();
          }
      }
}
