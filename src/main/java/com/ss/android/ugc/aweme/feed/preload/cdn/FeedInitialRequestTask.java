/*
 * Runs as a background task that sends one warm-up request for the initial feed and then reads the
 * streamed reply to its end, discarding the data. Before sending, it checks the warm-up settings:
 * the feature must be on, Wi-Fi may be required, a time bucket must fall within the configured
 * probability, and enough hours must have passed since the last attempt, which is stored in Keva.
 * The URL, chunk mode and version come from the same settings with fallbacks, and the result is
 * reported through WarmupEventReporter.
 */
package com.ss.android.ugc.aweme.feed.preload.cdn;

import app.feed.ApiConfig;
import app.feed.AppContextHolder;
import app.feed.FeedCookieStore;
import app.feed.FeedInitialControl;
import app.feed.ResponseBody;
import app.feed.LegoTask;
import app.feed.NetworkTypeResolver;
import app.feed.ProcessType;
import app.feed.RequestWarmupSettings;
import app.feed.ApiCallResponse;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.TimeBucketer;
import app.feed.WarmupEventReporter;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

import java.io.InputStream;

public final class FeedInitialRequestTask implements LegoTask {
  @Override
  public TaskDependencies getDependencies() {
    return LegoTaskDefaults.$default$getDependencies(this);
  }

  @Override
  public final String getDisplayName() {
    return getTaskName();
  }

  @Override
  public final int getPriority() {
    return 3;
  }

  @Override
  public final int getProcessType() {
    return ProcessType.CPU;
  }

  @Override
  public final String getTaskName() {
    return getClass().getSimpleName();
  }

  @Override
  public final void run(Context context) {
    // The outer try catches anything the inner blocks let through, such as a failure while closing
    // the stream, and rethrows it unchanged through sneakyThrow.
    try {
      try {
        FeedInitialControl feedInitialControl = RequestWarmupSettings.getControl();
        // Any value of zero or below turns the warm-up off.
        if (feedInitialControl.enable <= 0)
          return;
        if (feedInitialControl.wifiOnly > 0 && !NetworkTypeResolver.isWifi(AppContextHolder.application))
          return;
        long now = System.currentTimeMillis();
        // The bucket comes from the current time, so each run is let through or not by the time it
        // runs, with requestProbability as the cutoff on a scale of 1000.
        if (TimeBucketer.forTime(now).bucket(1000) > feedInitialControl.requestProbability)
          return;
        Keva keva = KevaImpl.getRepo("feed_initial", 0);
        long lastTime = keva.getLong("last_feed_initial_time", 0L);
        // The interval is configured in hours.
        if (now - lastTime < feedInitialControl.requestInterval * 60L * 60L * 1000L)
          return;
        // The time is stored before the request is sent, so a request that later fails still
        // starts a new interval.
        keva.storeLong("last_feed_initial_time", now);
      } catch (Throwable throwable) {
        return;
      }
      String path = RequestWarmupSettings.getControl().path;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(ApiConfig.baseUrl);
      // An empty configured path falls back to the built-in initial-feed path, appended to the API
      // base URL.
      if (path.length() == 0) {
        path = "/aweme/v1/feed/initial/";
      }
      stringBuilder.append(path);
      String url = stringBuilder.toString();
      int useChunk = RequestWarmupSettings.getControl().chunk;
      // A negative setting picks 0 or 1 from a time bucket of 2, a value above 1 is clamped to 1,
      // and 0 or 1 is kept.
      if (useChunk < 0) {
        useChunk = TimeBucketer.forTime(System.currentTimeMillis()).bucket(2);
      } else if (useChunk > 1) {
        useChunk = 1;
      } 
      InputStream inputStream = null;
      try {
        String unionVersion = RequestWarmupSettings.getControl().requestVersion;
        // An empty request version falls back to the API version from the same settings.
        if (unionVersion.length() == 0)
          unionVersion = RequestWarmupSettings.getControl().requestApiVersion;
        // The request asks for type 0, cursors 0, a count of 2 and no feed style, tags it with the
        // feed cookie request and sets the warm-up header to 1; execute blocks until the reply
        // arrives.
        ApiCallResponse<ResponseBody> response = RetrofitFactory.getInstance().forBaseUrl(ApiConfig.baseUrl).create(FeedInitialCacheApi.class).fetchCacheFeed(url, useChunk, unionVersion, 0, 0L, 0L, 2, null, FeedCookieStore.buildFeedRequest(), 1).execute();
        // An unsuccessful status is reported with chunk -1, empty strings and no response, and the
        // body is not read.
        if (!response.raw.isSuccessful()) {
          WarmupEventReporter.reportWarmUpEvent(false, -1, "", "", null);
          return;
        } 
        WarmupEventReporter.reportWarmUpEvent(true, useChunk, unionVersion, "api-host.example", response);
        inputStream = ((ResponseBody)response.body).stream();
        // The bytes go into a 2048-byte buffer that is overwritten on each read, because only
        // finishing the download matters here.
        byte[] buffer = new byte[2048];
        // Read the body through to its end.
        while (inputStream.read(buffer) != -1) {}
      } catch (Exception exception) {
        // Network or read errors end the task silently; the finally block still runs.
        return;
      } finally {
        // The stream is closed on every path once opened; an IOException from close reaches the
        // outer catch.
        if (inputStream != null)
          inputStream.close(); 
      } 
    } catch (Throwable throwable) {
      // sneakyThrow itself throws, so the throw in front of it is never reached and serves only to
      // satisfy the compiler.
      throw sneakyThrow(throwable);
    } 
  }

  @Override
  public final int targetProcess() {
    return 1048575;
  }

  @Override
  public final TaskType type() {
    return TaskType.APP_BACKGROUND;
  }

  // Rethrows checked exceptions (such as from InputStream.close) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
