/*
 * Implements the spark service. appendUri copies a page URI's query into a builder and adds
 * preload, IM and feature-flag parameters. markRead and parseLink warm up the template behind a
 * URL, through a Gecko channel update when Gecko is enabled and the URL names a channel, and
 * through the template loader otherwise. removeConversation starts Lynx remote debugging for a URL
 * once the devtool helper and switches allow it, and sendMessage and sendMessageWithCallback open
 * a page through PageRouter.
 */
package com.ss.android.ugc.aweme.hybridkit;

import app.feed.BulletUrlConfig;
import app.feed.LooperLoggingFeatureGate;
import app.feed.GeckoManager;
import app.feed.ListFactory;
import app.feed.LegoTask;
import app.feed.LynxDevtoolHolder;
import app.feed.PageRouter;
import app.feed.PanelLifecycleCallback;
import app.feed.ResourceKey;
import app.feed.ResourceLoaderHolder;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.SettingsInit;
import app.feed.SurlLinkParser;
import app.feed.SurlTarget;
import app.feed.TaskExecutor;
import app.feed.TemplateResourceLoader;
import app.feed.ThreadPools;
import app.feed.AbTestFlagHolder;
import app.feed.UrlMatcher;

import app.tasks.ListCallable;

import Y.ACallableS0S2100000_1;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.lynx.devtoolwrapper.LynxDevtoolGlobalHelper;
import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.base.LLog;
import com.ss.android.ugc.aweme.hybrid.translate.PreloadTranslateTask;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;
import com.ss.android.ugc.aweme.spark.util.ISparkService;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SparkServiceImpl implements ISparkService {
   private final AtomicBoolean hasLoadJSB = new AtomicBoolean(false);

   /**
    * Same lookup as the headless service: a located service wins, otherwise one local instance is
    * built under the class lock.
    */
   public static ISparkService getInstance() {
      Object service = ProviderFallbackServiceLocator.getService(ISparkService.class, false);
      if (service != null) {
         return (ISparkService)service;
      }
      // Falls back to a lazily created local instance
      if (ProviderFallbackServiceLocator.sparkService == null) {
         synchronized (ISparkService.class) {
            if (ProviderFallbackServiceLocator.sparkService == null) {
               ProviderFallbackServiceLocator.sparkService = new SparkServiceImpl();
            }
         }
      }
      return (SparkServiceImpl)ProviderFallbackServiceLocator.sparkService;
   }

   @Override
   public final void appendUri(String url, Uri uri, Uri.Builder builder) {
      String resourceUrl;
      // A URL the matcher accepts is used as the resource itself; otherwise the surl carried in
      // the URI is used, and if that is null no preload task starts.
      if (UrlMatcher.INSTANCE.matches(url)) {
         resourceUrl = url;
      } else {
         resourceUrl = SurlLinkParser.extractSurl(uri);
      }

      Map<String, String> queryParams = new HashMap<>();
      Iterable<String> parameterNames = uri.getQueryParameterNames();
      if (parameterNames != null) {
         for (String name : parameterNames) {
            if (name != null) {
               String value = uri.getQueryParameter(name);
               // Null values are kept out of the map handed to the preload task but are still
               // passed to the builder.
               if (value != null) {
                  queryParams.put(name, value);
               }
               builder.appendQueryParameter(name, value);
            }
         }
      }

      // Key under which the bridge calls are loaded ahead of the page
      String jsbKey = UUID.randomUUID().toString() + System.currentTimeMillis();
      if (resourceUrl != null) {
         TaskExecutor.execute(new ACallableS0S2100000_1(queryParams, resourceUrl, jsbKey, 8), ThreadPools.getExecutor(), null);
      }
      // The key is appended even when no preload task was started.
      builder.appendQueryParameter("key_async_load_jsb", jsbKey);
      // The IM service adds its own parameters to the same builder.
      IMServiceImpl.getInstance().appendUriParams(url, uri, builder);
      if ((Boolean)LooperLoggingFeatureGate.useAutoFontSize.getValue()) {
         builder.appendQueryParameter("use-auto-font-size", "1");
      }
      // Only a non-zero value is sent, as its decimal text; for example 2 becomes "2".
      if (AbTestFlagHolder.getFollowApiGovernance() != 0) {
         builder.appendQueryParameter("follow_api_governance", String.valueOf(AbTestFlagHolder.getFollowApiGovernance()));
      }
   }

   @Override
   public final void batchProcess(List<String> list) {
      // The list is handed to a ListCallable run through TaskExecutor on the pool from
      // ThreadPools.
      TaskExecutor.execute(new ListCallable(list, 99), ThreadPools.getExecutor(), null);
   }

   @Override
   public final LegoTask getConfig() {
      // Each call returns a new PreloadTranslateTask.
      return new PreloadTranslateTask();
   }

   /**
    * Works on the URI held in the url's surl parameter; any Exception is printed and dropped
    * instead of reaching the caller.
    */
   @Override
   public final void markRead(String url) {
      try {
         ResourceLoaderHolder holder = BulletUrlConfig.getSettings();
         Uri uri = Uri.parse(BulletUrlConfig.getSurlParam(url));
         if (SettingsInit.getSettings().enableGecko) {
            SurlTarget resourceKey = SurlLinkParser.findSurlTarget(uri);
            // When Gecko is enabled and the URI resolves to a channel, a Gecko update check is
            // requested for that single channel under the app's access key, and the template
            // loader is not used.
            if (resourceKey != null && resourceKey.channel != null) {
               Map channels = new LinkedHashMap();
               String accessKey = GeckoManager.getGeckoAccessKey();
               CheckRequestBodyModel.TargetChannel[] targets = new CheckRequestBodyModel.TargetChannel[1];
               String channel = resourceKey.channel;
               targets[0] = new CheckRequestBodyModel.TargetChannel(channel);
               channels.put(accessKey, ListFactory.listOf(targets));
               GeckoManager.getGeckoService();
               GeckoManager.getGeckoService().checkUpdate(channels);
               return;
            }
         }

         TemplateResourceLoader loader = holder.getLoader();
         // The loader cache is keyed by the full URI text; a cached template is left as is,
         // otherwise an async load starts with no callbacks.
         if (loader.cache.get(uri.toString()) == null) {
            loader.loadAsync(uri, null, null);
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

   }

   /**
    * Same steps as markRead, except the url is parsed directly instead of reading its surl
    * parameter first.
    */
   @Override
   public final void parseLink(String url) {
      try {
         ResourceLoaderHolder holder = BulletUrlConfig.getSettings();
         Uri uri = Uri.parse(url);
         if (SettingsInit.getSettings().enableGecko) {
            SurlTarget resourceKey = SurlLinkParser.findSurlTarget(uri);
            if (resourceKey != null && resourceKey.channel != null) {
               Map channels = new LinkedHashMap();
               String accessKey = GeckoManager.getGeckoAccessKey();
               CheckRequestBodyModel.TargetChannel[] targets = new CheckRequestBodyModel.TargetChannel[1];
               String channel = resourceKey.channel;
               targets[0] = new CheckRequestBodyModel.TargetChannel(channel);
               channels.put(accessKey, ListFactory.listOf(targets));
               GeckoManager.getGeckoService();
               GeckoManager.getGeckoService().checkUpdate(channels);
               return;
            }
         }

         TemplateResourceLoader loader = holder.getLoader();
         if (loader.cache.get(uri.toString()) == null) {
            loader.loadAsync(uri, null, null);
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

   }

   /**
    * Lynx is initialized if needed, and the devtool helper is asked twice whether remote debug may
    * start. The final step runs only when Lynx debug support and a devtool switch are both on.
    */
   @Override
   public final void removeConversation(String url) {
      LynxEnv.inst().lazyInitIfNeeded();
      LynxDevtoolGlobalHelper helper = LynxDevtoolHolder.helper;
      if (LynxDevtoolGlobalHelper.initRemoteDebugIfNecessary(helper)) {
         try {
            // shouldPrepareRemoteDebug is a reflected method called on the helper's bridge object;
            // a false answer or a reflection error stops here.
            if (!(Boolean)helper.shouldPrepareRemoteDebug.invoke(helper.bridge, url)) {
               return;
            }
         } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
         } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
         }

         HashMap<String, String> appInfo = new HashMap<>();
         appInfo.put("App", "TikTok_Ultra_Lite");
         appInfo.put("AppVersion", "1.0");
         // App info is set first with no context; the later call passes only the context.
         helper.setAppInfo(null, appInfo);
         if (LynxDevtoolGlobalHelper.initRemoteDebugIfNecessary(helper)) {
            // Each refusal shows a short toast when the helper has a context and is logged at
            // level 3 either way.
            if (!LynxEnv.inst().isLynxDebugEnabled()) {
               Context context = helper.mContext;
               if (context != null) {
                  Toast.makeText(context, "Debugging not supported in this package", Toast.LENGTH_SHORT).show();
               }

               LLog.L(3, "LynxDevtoolGlobalHelper", "Debugging not supported in this package");
            } else if (!LynxEnv.inst().isDevtoolEnabled() && !LynxEnv.inst().isDevtoolEnabledForDebuggableView()) {
               Context context = helper.mContext;
               if (context != null) {
                  Toast.makeText(context, "Devtool not enabled, turn on the switch!", Toast.LENGTH_SHORT).show();
               }

               LLog.L(3, "LynxDevtoolGlobalHelper", "Devtool not enabled, turn on the switch!");
            } else {
               helper.setAppInfo(helper.mContext, null);

               try {
                  // Reflection errors here are printed and not passed on.
                  helper.prepareRemoteDebug.invoke(helper.bridge, url);
               } catch (IllegalAccessException e) {
                  e.printStackTrace();
               } catch (InvocationTargetException e) {
                  e.printStackTrace();
               }

            }
         }
      }
   }

   @Override
   public final void sendMessage(String url, int type, String from, String extra) {
      // Same as sendMessageWithCallback with no callback.
      PageRouter.openPage(url, type, from, extra, null);
   }

   @Override
   public final void sendMessageWithCallback(String url, int type, String from, String extra, PanelLifecycleCallback callback) {
      PageRouter.openPage(url, type, from, extra, callback);
   }
}
