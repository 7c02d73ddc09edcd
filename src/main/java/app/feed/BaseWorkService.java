package app.feed;

import androidx.core.app.JobIntentService;

/**
 * Base of the app's queued background work: each intent enqueued for the service is handled in
 * turn by onHandleWork, off the main thread.
 */
public abstract class BaseWorkService extends JobIntentService {
}
