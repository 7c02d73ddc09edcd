package app.feed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeQueryHandler extends AsyncQueryHandler {
    @Override
    public Handler createHandler(Looper looper) {
        return new SafeWorkerHandler(this, looper);
    }

    public SafeQueryHandler(ContentResolver cr) {
        super(cr);
    }

    /**
     * Worker that catches a SecurityException thrown while handling a query, so a missing provider
     * permission is logged instead of escaping the worker thread. It is nested here because
     * WorkerHandler is protected: only a subclass of AsyncQueryHandler may name it.
     */
    public static final class SafeWorkerHandler extends AsyncQueryHandler.WorkerHandler {
        public SafeWorkerHandler(SafeQueryHandler queryHandler, Looper looper) {
            // WorkerHandler is an inner class of AsyncQueryHandler, so it needs an enclosing instance
            // for its super call.
            queryHandler.super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                super.handleMessage(message);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        }
    }
}
