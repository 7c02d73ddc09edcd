/*
 * Receives Firebase messages and new tokens. onMessageReceived takes the payload string from the
 * message data and logs its arrival. It then either hands the payload to MessageProcessor on a
 * background executor or repackages it as an intent for a service in this package, reporting the
 * outcome to DeliveryReporter. onNewToken forwards non-empty tokens to
 * FcmRegistrationJobIntentService.
 */
package com.evvedor.service;

import app.feed.AppEnvironmentHolder;
import app.feed.PlayServicesArrayMap;
import app.feed.AudioSessionState;
import app.feed.BackgroundExecutor;
import app.feed.DeliveryReporter;
import app.feed.AppLogEventTracker;
import app.feed.FeatureGate;
import androidx.core.app.JobIntentService;
import app.feed.LocalPushCheckScheduler;
import app.feed.MessageProcessor;
import app.feed.MessagingModeChecker;
import app.feed.ServiceConnectionImpl;
import app.feed.StringUtils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.json.JSONObject;

public class SSGcmListenerService extends FirebaseMessagingService
{
    /**
     * Sends a bdpush_receive event whose flags say whether the message was null and whether
     * receipt succeeded; exceptions while building or sending it are only printed, not passed to
     * the caller.
     */
    public static void logReceive(String s, final boolean b) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("message_from_fcm_is_null", s == null);
            jsonObject.put("receive_message_in_bdpush_success", b);
            // JSONObject.put with a null value would drop the message key, so null is stored as an
            // empty string, and the null case stays visible through message_from_fcm_is_null.
            if (s == null) {
                s = "";
            }
            jsonObject.put("message", s);
            jsonObject.put("receive_time", System.currentTimeMillis());
            AppLogEventTracker.logEventV3("bdpush_receive", jsonObject);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onCreate() {
        if (FeatureGate.isEnabled(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.initialized) {
            LocalPushCheckScheduler.startCheck();
        }
        super.onCreate();
    }
    
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        final String s2;
        try {
            // builds the data map from the bundle's string extras, skipping reserved keys
            if (remoteMessage.data == null) {
                final BaseBundle l = remoteMessage.bundle;
                final PlayServicesArrayMap<String, String> arrayMap = new PlayServicesArrayMap<>();
                for (final String s : l.keySet()) {
                    final Object value = l.get(s);
                    if (!(value instanceof String)) {
                        continue;
                    }
                    if (s.startsWith("google.") || s.startsWith("gcm.") || s.equals("from") || s.equals("message_type") || s.equals("collapse_key")) {
                        continue;
                    }
                    arrayMap.put(s, (String)value);
                }
                remoteMessage.data = arrayMap;
            }
            s2 = remoteMessage.data.get("payload");
            // Receipt is logged as successful before the emptiness check, so an empty payload
            // still produces an event.
            logReceive(s2, true);
            if (TextUtils.isEmpty(s2)) {
                return;
            }
            // With this mode on, the payload goes to MessageProcessor.process on
            // BackgroundExecutor and the intent path below is skipped; errors inside that task are
            // dropped.
            if (MessagingModeChecker.isEnabled()) {
                BackgroundExecutor.getInstance().execute(() -> {
                    try {
                        MessageProcessor.process(this, s2, 5);
                    }
                    catch (Exception ex2) {}
                });
                return;
            }
        }
        catch (Exception ex) {
            // A failure up to this point is logged as a failed receipt, with the exception message
            // as its text, and handling stops.
            logReceive(ex.getMessage(), false);
            return;
        }
        try {
            final Intent intent = new Intent("com.ss.android.fcm.message");
            intent.setPackage(this.getPackageName());
            intent.putExtra("message_type", 1);
            intent.putExtra("message_obj", s2);
            intent.putExtra("message_from", 5);
            final String stringExtra = intent.getStringExtra("message_obj");
            boolean b2;
            try {
                // From API 26, apps targeting 26 or later cannot freely start background services,
                // so the service that answers the intent is looked up and bound instead of
                // started.
                if (Build.VERSION.SDK_INT >= 26 && AppEnvironmentHolder.application.getApplicationInfo().targetSdkVersion >= 26) {
                    final List<ResolveInfo> queryIntentServices = this.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        final String name = queryIntentServices.get(0).serviceInfo.name;
                        if (!StringUtils.isEmpty(name)) {
                            intent.setComponent(new ComponentName(this, name));
                            // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service;
                            // binding through the application context keeps the connection
                            // independent of this service's lifetime.
                            this.getApplicationContext().bindService(intent, new ServiceConnectionImpl(this.getApplicationContext()), 1);
                            DeliveryReporter.report(true, true, true, stringExtra);
                            return;
                        }
                    }
                    b2 = true;
                }
                else {
                    b2 = false;
                }
            }
            catch (Throwable t) {
                // A failure during the lookup or bind reports (true, false, false) and ends
                // handling without trying startService.
                DeliveryReporter.report(true, false, false, stringExtra);
                return;
            }
            try {
                this.startService(intent);
            }
            catch (Throwable t2) {
                DeliveryReporter.report(b2, false, false, stringExtra);
                return;
            }
            // On API 25, b2 is false, so a successful startService reports (false, false, true);
            // on API 30 with no resolved service, b2 is true, so the first reported flag is true.
            DeliveryReporter.report(b2, false, true, stringExtra);
        }
        catch (Exception ex3) {}
    }
    
    @Override
    public void onNewToken(final String s) {
        super.onNewToken(s);
        try {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            final Intent intent = new Intent(this, FcmRegistrationJobIntentService.class);
            intent.putExtra("key_token", s);
            // JobIntentService needs one fixed job id per service class, here 101; the token
            // travels as the key_token extra that the job reads.
            JobIntentService.enqueueWork(this, FcmRegistrationJobIntentService.class, 101, intent);
        }
        catch (Throwable t) {}
    }
}
