/*
 * Watches connectivity for the app. On the first successful addObserver it registers one system
 * callback for networks with internet capability. The observer list and callback state are static
 * fields of NetworkChangeNotifier. addObserver and removeObserver change that list under its own
 * lock. getInstance prefers a locator-registered service, else a single NetworkObserverServiceImpl
 * created under a class lock.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.PlayerKitAppContext;
import app.feed.ConfigSnapshot;
import app.feed.AsyncNetworkChangeFeatureFlags;
import app.feed.NetworkChangeHandler;
import app.feed.NetworkChangeNotifier;
import app.feed.NetworkStateCallback;
import app.feed.ProviderFallbackServiceLocator;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Looper;

import com.ss.android.ugc.aweme.network.INetworkObserverService;

public final class NetworkObserverServiceImpl implements INetworkObserverService {
    public static INetworkObserverService getInstance() {
        Object instance = ProviderFallbackServiceLocator.getService(INetworkObserverService.class, false);

        if (instance != null) {
            return (INetworkObserverService) instance;
        } else {
            if (ProviderFallbackServiceLocator.networkObserverService == null) {
                synchronized (INetworkObserverService.class) {
                    if (ProviderFallbackServiceLocator.networkObserverService == null) {
                        ProviderFallbackServiceLocator.networkObserverService = new NetworkObserverServiceImpl();
                    }
                }
            }

            return (NetworkObserverServiceImpl) ProviderFallbackServiceLocator.networkObserverService;
        }
    }

    @Override
    public final void addObserver(ConfigSnapshot configSnapshot) {
        // The flag is set only after registration succeeds. Any exception leaves it false, so the
        // next addObserver tries again.
        if (!NetworkChangeNotifier.callbackRegistered) {
            try {
                // With async handling off, change handling is bound to the notifier's own thread
                // through a handler on its looper.
                if (!AsyncNetworkChangeFeatureFlags.isEnabled()) {
                    // Started only while still NEW, because calling start a second time throws
                    // IllegalThreadStateException.
                    if (NetworkChangeNotifier.observerThread.getState() == Thread.State.NEW) {
                        NetworkChangeNotifier.observerThread.start();
                    }

                    Looper looper = NetworkChangeNotifier.observerThread.getLooper();

                    NetworkChangeNotifier.networkHandler = new NetworkChangeHandler(looper);
                }

                // A fresh callback is made on each registration attempt.
                NetworkChangeNotifier.networkCallback = new NetworkStateCallback();

                NetworkRequest.Builder builder = new NetworkRequest.Builder();

                // Limits the callback to networks that report internet capability.
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

                // "connectivity" is the platform's connectivity service name.
                Object systemService = PlayerKitAppContext.application.getSystemService("connectivity");

                if (systemService == null) {
                    // This throw is caught below, so a missing service only prints a stack trace
                    // and leaves registration for a later call.
                    throw new NullPointerException("");
                } else {
                    NetworkChangeNotifier.connectivityManager = (ConnectivityManager) systemService;
                    
                    ConnectivityManager manager = NetworkChangeNotifier.connectivityManager;

                    if (manager != null) {
                        manager.registerNetworkCallback(builder.build(), NetworkChangeNotifier.networkCallback);
                    }

                    NetworkChangeNotifier.callbackRegistered = true;
                }
            } catch (Exception e) {
                // Failures are swallowed here, and the observer is still added below.
                e.printStackTrace();
            }
        }

        // Snapshots without a context are silently not added.
        if (configSnapshot.context != null) {
            // The same lock guards removeObserver, so adds and removes do not interleave.
            synchronized (NetworkChangeNotifier.observers) {
                NetworkChangeNotifier.observers.add(configSnapshot);
            }
        }
    }

    @Override
    public final void removeObserver(ConfigSnapshot configSnapshot) {
        synchronized (NetworkChangeNotifier.observers) {
            NetworkChangeNotifier.observers.remove(configSnapshot);
        }
    }
}
