/*
 * Intercepts scheme URLs by their path and claims only those starting with //record, //openRecord
 * or //draft, returning false for any other path or when no path is found. Both record prefixes go
 * to openRecord, which hands a callable to TaskExecutor.call and continues with a
 * TaskContinuationDispatcher on TaskExecutor.UI_EXECUTOR. Draft paths decode mob params from the
 * key_av_mob_params query value and launch the creative tool with them on an Activity.
 */
package com.ss.android.ugc.aweme.launcher.task;

import app.feed.ActivityTracker;
import common.InterceptorCompanion;
import app.feed.SchemeRouter;
import app.feed.TaskContinuationDispatcher;
import app.feed.TaskExecutor;
import app.feed.ToolApiHolder;
import app.feed.UrlInterceptor;

import Y.ACallableS0S1100000_1;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.utils.GsonProvider;
import com.ss.android.ugc.aweme.utils.GsonProviderFactory;

/**
 * Routes record, openRecord and draft schemes to the creative tool.
 */
public final class CreativeToolInterceptor implements UrlInterceptor {
  public static final InterceptorCompanion Companion = new InterceptorCompanion();

  /**
   * The continuation runs on the UI executor, and it receives the caller's context rather than the
   * callable.
   */
  private final void openRecord(final Context context, final String url, final Integer number) {
    TaskExecutor.call(new ACallableS0S1100000_1(this, url, 25)).continueWith(new TaskContinuationDispatcher(context, 62), TaskExecutor.UI_EXECUTOR);
  }

  /**
   * A null string, a missing provider or Gson, a null parse result or any exception thrown while
   * parsing all fall through to the default params below.
   */
  public final AVBaseMobParams convert2AVBaseMobParams(String json) {
    if (json != null) {
      try {
        final GsonProvider gsonProvider = GsonProviderFactory.getGsonProvider();
        if (gsonProvider != null) {
          final Gson gson = gsonProvider.getGson();
          if (gson != null) {
            final AVBaseMobParams aVBaseMobParams = gson.fromJson(json, AVBaseMobParams.class);
            if (aVBaseMobParams != null) {
              return aVBaseMobParams;
            }
          }
        }
      }
      catch (Exception ex) {
      }
    }
    // The default has three empty strings, the current wall-clock time in milliseconds, and false.
    return new AVBaseMobParams("", "", "", System.currentTimeMillis(), false);
  }

  @Override
  public final boolean onIntercept(Context context, final String url, Integer n) {
    // A null path is declined with false, before any prefix is tested.
    final String path = SchemeRouter.instance.getPath(url);
    if (path == null) {
      return false;
    }
    // Prefixes are tested in this order; for example, "//record/edit" takes the first branch, and
    // "//openRecord" falls to the second because it does not start with "//record".
    if (path.startsWith("//record")) {
      this.openRecord(context, url, n);
    }
    else if (path.startsWith("//openRecord")) {
      this.openRecord(context, url, n);
    }
    else {
      if (!path.startsWith("//draft")) {
        return false;
      }
      // The query value is cast to String; a missing key yields null, which
      // convert2AVBaseMobParams turns into the default params.
      final Object value = SchemeRouter.instance.getQueryParams(url).get("key_av_mob_params");
      final AVBaseMobParams convert2AVBaseMobParams = this.convert2AVBaseMobParams((String)value);
      // The passed context is used when it is an Activity, otherwise the tracked current Activity;
      // with neither, or with no API, nothing launches, yet the URL is still claimed by returning
      // true.
      if (context instanceof Activity) {
        final CreativeToolApi api = ToolApiHolder.getApi(true);
        if (api != null) {
          api.launchWithParams((Activity) context, convert2AVBaseMobParams);
        }
      }
      else {
        final Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
          final CreativeToolApi api = ToolApiHolder.getApi(true);
          if (api != null) {
            api.launchWithParams(activity, convert2AVBaseMobParams);
          }
        }
      }
    }
    return true;
  }
}
