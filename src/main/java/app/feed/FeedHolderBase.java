package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of a one-request model. A request starts when its arguments pass the check and no request
 * is running; the background work then posts message 0 to handler with the result, or with an
 * Exception on failure, and the listeners are told on the main thread.
 *
 * @param <T> the result type
 */
public abstract class FeedHolderBase<T> implements Handler.Callback {
    /** Told of each finished request. */
    public interface Listener<T> {
        void onSuccess(T data);

        void onError(Exception error);
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public final List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    /** The last successful result. */
    public T data;

    public boolean loading;

    /** Starts a request: false when the arguments fail checkParams or a request is running. */
    public boolean sendRequest(Object... args) {
        if (loading || !checkParams(args)) {
            return false;
        }
        loading = true;
        return true;
    }

    public boolean checkParams(Object... args) {
        return true;
    }

    /** The same as sendRequest, for subclasses that name it execute / validateArgs. */
    public boolean execute(Object... args) {
        if (loading || !validateArgs(args)) {
            return false;
        }
        loading = true;
        return true;
    }

    public boolean validateArgs(Object... args) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        loading = false;
        if (msg.obj instanceof Exception) {
            for (Listener<T> listener : listeners) {
                listener.onError((Exception) msg.obj);
            }
        } else {
            data = (T) msg.obj;
            for (Listener<T> listener : listeners) {
                listener.onSuccess(data);
            }
        }
        return true;
    }
}
