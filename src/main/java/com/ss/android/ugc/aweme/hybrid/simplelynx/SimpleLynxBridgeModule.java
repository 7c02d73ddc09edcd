/*
 * Exposes a Lynx JS module whose call method runs bridge methods taken from a
 * LynxBridgeMethodRegistry found in the ServiceContainer passed as the module param. call checks
 * the name, fills in params, and hands the work to LynxBridgeInvoker on the thread type the bridge
 * method asks for. realCall wraps params and callback in Lynx reader and listener adapters and
 * runs the method with a ResultTimingCallback. For an unknown name, it answers code -2 and reports
 * the miss when the registry is not both initialized and started.
 */
package com.ss.android.ugc.aweme.hybrid.simplelynx;

import app.feed.BridgeMethod;
import app.feed.BridgeRuntime;
import app.feed.LynxBridgeMethodRegistry;
import app.feed.SimpleLynxBridgeModuleCompanion;
import app.feed.EmptyResourceException;
import app.feed.HostContext;
import app.feed.LynxBridgeInvoker;
import app.feed.LynxCallbackMapListener;
import app.feed.LynxMapReader;
import app.feed.LynxMethod;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.MapUtils;
import app.feed.PanelDispatcher;
import app.feed.ReportEvent;
import app.feed.ResultTimingCallback;
import app.feed.ServiceContainer;
import app.feed.ThreadDispatcher;

import android.text.TextUtils;

import com.lynx.jsbridge.LynxContextModule;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class SimpleLynxBridgeModule extends LynxContextModule {
   public static final String NAME = "bridge";
   public static final SimpleLynxBridgeModuleCompanion Companion = new SimpleLynxBridgeModuleCompanion((byte)0);
   /**
    * Null whenever the constructor param is not a ServiceContainer; then getBridgeRegistry yields
    * null, call does nothing and realCall returns null.
    */
   public final ServiceContainer providerFactory;

   public SimpleLynxBridgeModule(HostContext context, Object param) {
      super(context, param);
      this.providerFactory = param instanceof ServiceContainer ? (ServiceContainer)param : null;
   }

   private final LynxBridgeMethodRegistry getBridgeRegistry() {
      return this.providerFactory != null ? this.providerFactory.getValue(LynxBridgeMethodRegistry.class) : null;
   }

   /**
    * An empty or null method name, a missing registry or an unknown name all end the call without
    * touching the callback.
    */
   @LynxMethod
   public final void call(String methodName, ReadableMap params, Callback callback) {
      if (!TextUtils.isEmpty(methodName)) {
         // Stays 0 here; it is only passed along to the invoker.
         LongRef startTime = new LongRef();
         startTime.element = 0L;
         ReadableMap data = params.getMap("data");
         Object args = data;
         // A missing "data" entry becomes an empty map, so the bridge method always gets a map to
         // read.
         if (data == null) {
            args = new JavaOnlyMap();
         }

         LynxBridgeMethodRegistry registry = this.getBridgeRegistry();
         if (registry != null) {
            BridgeMethod method = registry.getBridge(methodName);
            if (method != null) {
               // Runs the call on the thread type the bridge method asks for
               ThreadDispatcher.dispatchToThread(method.getThreadType(), new LynxBridgeInvoker(this, methodName, startTime, (ReadableMap)args, callback));
            }
         }
      }

   }

   public final Unit realCall(String methodName, long startTime, ReadableMap params, Callback callback) {
      System.nanoTime();
      LynxBridgeMethodRegistry registry = this.getBridgeRegistry();
      if (registry != null) {
         MapReader bridgeParams = new LynxMapReader(params);
         MapListener listener = new LynxCallbackMapListener(callback);
         BridgeRuntime scope = BridgeRuntime.LYNX;
         Function1 onError = new PanelDispatcher(16);
         long callStart = System.nanoTime();
         // The method is looked up again by name at run time, and its result goes back through
         // ResultTimingCallback, which also receives the registry, the name and callStart, taken
         // just before the lookup.
         BridgeMethod method = registry.getBridge(methodName);
         if (method != null) {
            ResultTimingCallback timingCallback = new ResultTimingCallback(registry, listener, callStart, methodName);
            method.handle(bridgeParams, timingCallback, scope);
            return Unit.INSTANCE;
         }

         // The error reply is sent only if the registry is not both initialized and started; an
         // unknown name on a ready registry returns Unit without calling back.
         if (!registry.initialized || !registry.started) {
            String message = methodName + " unRegistered";
            // For a name such as "share" the reply is {code: -2, msg: "share unRegistered"}.
            listener.onMap(MapUtils.mapOf(new Pair[]{new Pair("code", (Integer)(-2)), new Pair("msg", message)}));
            registry.reportComplete(new ReportEvent(methodName, 0L, "bridge method not found", 2, 16));
            onError.invoke(new EmptyResourceException());
         }

         return Unit.INSTANCE;
      } else {
         return null;
      }
   }
}
