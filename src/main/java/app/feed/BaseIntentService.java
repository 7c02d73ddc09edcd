package app.feed;

import android.app.IntentService;

/**
 * Base of the app's background services: each intent sent to one is handled in turn on the
 * service's own worker thread, in onHandleIntent.
 */
public abstract class BaseIntentService extends IntentService {
    public BaseIntentService() {
        super("BaseIntentService");
    }
}
