/*
 * Static hub around one lazily created nearby P2P SDK backend. init configures the SDK once with a
 * config and registers its scan, transfer and peer-filter handlers. start relies on
 * ensureInitialized, which retries init with the last stored config. Listeners and callbacks sit
 * in copy-on-write lists, so they can be added or removed while being iterated. The instance
 * methods pass straight through to the SDK for advertising, stopping and transfers.
 */
package com.ss.android.ugc.aweme.nearby.base;

import app.feed.AdvertisingData;
import app.feed.AppEnvironmentHolder;
import X.ConnectionHandler;
import X.NearbyScanResultHandler;
import app.feed.Endpoint;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.NearbyBackend;
import app.feed.NearbyEventDispatcher;
import app.feed.PeerFilter;
import app.feed.ScanListener;
import app.feed.NearbyP2pServiceConfig;
import app.feed.StringTable;
import app.feed.Transfer;
import app.feed.TransferParams;
import app.feed.Transmission;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NearbyP2pManager {
   /**
    * Holds the result of the SDK's configure call, not just whether init ran, so a failed
    * configure leaves it false and allows a retry.
    */
   public static volatile boolean initialized;
   public static volatile boolean started;
   public static volatile AdvertisingData advertisingData;
   /**
    * Set by start and cleared by stop. Nothing in this class reads it.
    */
   public static volatile boolean transferActive;
   /**
    * The last config given to init, kept so ensureInitialized can configure again later without a
    * caller passing it in.
    */
   public static volatile NearbyP2pServiceConfig stateListener;
   public static final NearbyP2pManager INSTANCE = new NearbyP2pManager();
   public static final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
   public static final List<PeerFilter> callbacks = new CopyOnWriteArrayList<>();
   /**
    * Created on first getValue, so the SDK is only built when a method here first needs it.
    */
   public static final LazyFactoryValue p2pSdkLazy = LazyFactory.create(StringTable.getArrayValue(786));

   public static NearbyBackend getP2pSdk() {
      return (NearbyBackend)p2pSdkLazy.getValue();
   }

   public static void addCallback(PeerFilter callback) {
      callbacks.add(callback);
   }

   public static void addListener(ScanListener listener) {
      listeners.add(listener);
   }

   public static void start(Context context) {
      // Example: if init was never called, stateListener is null and ensureInitialized returns
      // false. Every listener then gets onScanError(1), and the SDK is never touched.
      if(!ensureInitialized()) {
         Iterator<ScanListener> iterator = listeners.iterator();
         while(iterator.hasNext()) {
            iterator.next().onScanError(1);
         }
         return;
      }

      transferActive = true;
      getP2pSdk().initialize(context);
   }

   public static void init(Context context, NearbyP2pServiceConfig config) {
      // A later init with a different config is ignored once configure has succeeded.
      if(initialized) {
         return;
      }

      // The config is stored before configure so a retry is possible even when configure fails.
      stateListener = config;
      initialized = getP2pSdk().configure(context, config);
      // The handlers are registered even when configure returned false.
      getP2pSdk().setScanListener(new NearbyScanResultHandler());
      getP2pSdk().setTransferListener(new ConnectionHandler());
      getP2pSdk().setPeerFilter(new NearbyEventDispatcher());
      getP2pSdk();
   }

   public static void removeCallback(PeerFilter callback) {
      callbacks.remove(callback);
   }

   public static void removeListener(ScanListener listener) {
      listeners.remove(listener);
   }

   public static void stop(Context context) {
      getP2pSdk().release(context);
      transferActive = false;
   }

   public static boolean ensureInitialized() {
      if(!initialized) {
         NearbyP2pServiceConfig config = stateListener;
         if(config != null) {
            // Uses the application context, because no caller context is available here.
            init(AppEnvironmentHolder.application, config);
         }
         return initialized;
      }

      return true;
   }

   public static NearbyP2pManager getInstance() {
      return INSTANCE;
   }

   /** Stops advertising and scanning in the SDK; it stays configured. */
   public final void stop() {
      getP2pSdk().stop();
   }

   /** Whether the SDK took the advertising data and started advertising it. */
   public final boolean advertise(AdvertisingData data) {
      return getP2pSdk().advertise(data);
   }

   /** The SDK's transmission with the given peer identifier, or null when there is none. */
   public final Transmission getTransmission(String identifier) {
      return getP2pSdk().findTransmission(identifier);
   }

   public final Transfer buildConnectRequest(TransferParams params, Endpoint endpoint) {
      return getP2pSdk().startTransfer(params, endpoint);
   }
}
