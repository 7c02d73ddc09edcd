/*
 * JobIntentService worker that takes the token which SSGcmListenerService queues under key_token
 * and passes it to FcmRegistrar.registerWithToken. When the service is created, it may first start
 * a local push check.
 */
package com.evvedor.service;

import app.feed.AppEnvironmentHolder;
import app.feed.AudioSessionState;
import app.feed.FcmRegistrar;
import app.feed.FeatureGate;
import androidx.core.app.JobIntentService;
import app.feed.LocalPushCheckScheduler;

import android.content.Intent;

public class FcmRegistrationJobIntentService extends JobIntentService
{
    @Override
    public final void onHandleWork(final Intent intent) {
        final String stringExtra = intent.getStringExtra("key_token");
        // Any failure is swallowed, so the job finishes without raising.
        try {
            FcmRegistrar.registerWithToken(this, stringExtra, 2);
        }
        catch (Throwable t) {}
    }
    
    @Override
    public void onCreate() {
        if (FeatureGate.isEnabled(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.initialized) {
            LocalPushCheckScheduler.startCheck();
        }
        super.onCreate();
    }
}
