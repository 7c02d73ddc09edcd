/*
 * Gives callers one CreativeRecordApi and lets them add or remove record-start callbacks on the
 * static list in RecordStartListenerRegistry. It prefers a service from
 * ProviderFallbackServiceLocator and otherwise builds an instance of this class on first use.
 */
package com.ss.android.ugc.aweme.creativetool.api.impl;

import app.feed.RecordStartCallback;
import app.feed.RecordStartListenerRegistry;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi;

public final class CreativeRecordApiImpl implements CreativeRecordApi {
    public static CreativeRecordApi getInstance() {
        // A service registered with ProviderFallbackServiceLocator takes precedence; the local singleton is built
        // only when none is found.
        Object service = ProviderFallbackServiceLocator.getService(CreativeRecordApi.class, false);
        if (service != null) {
            return (CreativeRecordApi) service;
        }
        // Double-checked creation: the second null test inside the lock stops two threads from
        // each building an instance.
        if (ProviderFallbackServiceLocator.sInstance == null) {
            synchronized (CreativeRecordApi.class) {
                if (ProviderFallbackServiceLocator.sInstance == null) {
                    ProviderFallbackServiceLocator.sInstance = new CreativeRecordApiImpl();
                }
            }
        }
        return (CreativeRecordApiImpl) ProviderFallbackServiceLocator.sInstance;
    }

    @Override
    public final void addRecordListener(RecordStartCallback listener) {
        // The list is static, so every instance adds to and removes from the same list.
        RecordStartListenerRegistry.listeners.add(listener);
    }

    @Override
    public final void removeRecordListener(RecordStartCallback listener) {
        RecordStartListenerRegistry.listeners.remove(listener);
    }
}
