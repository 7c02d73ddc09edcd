package com.evvedor.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** A received push payload shows its notification; a tap opens the page its link names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands the payload to the listener service as the push channel does, then delivers what it passes on. */
    @SuppressWarnings("unchecked")
    private void receive(String payload) throws Exception {
        Bundle data = new Bundle();
        data.putString("payload", payload);
        Robolectric.buildService(SSGcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Intent message = shadowOf(app).getNextStartedService();
        if (message != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(message.getComponent().getClassName());
            Robolectric.buildService(cls, message).create().bind();
        }
    }

    @SuppressWarnings("unchecked")
    private Intent tap(Notification notification) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities the start opened
        }
        notification.contentIntent.send();
        Intent view = shadowOf(app).getNextStartedActivity();
        String handler = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(handler), view).setup();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payloadsShowTheirNotificationsAndATapOpensTheirPage() throws Exception {
        // The app is open when the pushes arrive.
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName("com.ss.android.ugc.aweme.main.homepage.MainActivity")).setup();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        receive("{\"id\":11,\"title\":\"Ann is live\",\"text\":\"Come and watch\",\"open_url\":\"aweme://user/profile/42\"}");
        receive("{\"id\":12,\"title\":\"New follower\",\"text\":\"Bo follows you\",\"open_url\":\"aweme://user/profile/77\"}");
        receive("");

        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Notification first = shadowOf(manager).getNotification(11);
        assertEquals("Ann is live", shadowOf(first).getContentTitle());
        assertEquals("Come and watch", shadowOf(first).getContentText());
        assertEquals("Bo follows you", shadowOf(shadowOf(manager).getNotification(12)).getContentText());

        Intent page = tap(first);
        assertEquals("com.ss.android.ugc.aweme.profile.UserProfileActivity", page.getComponent().getClassName());
        assertEquals("42", Uri.parse(page.getStringExtra("schema")).getQueryParameter("uid"));
    }
}
