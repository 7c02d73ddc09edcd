package app.feed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ss.android.ugc.aweme.push.di.ies.MessageHandler;

/**
 * Stand-in for the push SDK's message service: it receives the push messages that
 * SSGcmListenerService hands on as "com.ss.android.fcm.message" (bound from API 26, else
 * started), with the payload in "message_obj" and its channel in "message_from", and hands each
 * to the app's push handler (MessageHandler), as the SDK does.
 */
public final class PushMessageService extends Service {
    private final MessageHandler handler = new MessageHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        handler.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        deliver(intent);
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        deliver(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void deliver(Intent intent) {
        if (intent == null || intent.getIntExtra("message_type", 0) != 1) {
            return;
        }
        handler.handleMessage(this, intent.getStringExtra("message_obj"), intent.getIntExtra("message_from", 0));
    }
}
