/*
 * Defines the common surface of a connected API client and keeps a process-wide set of live
 * instances. Subclasses must supply connect, disconnect, isConnected, the listener methods and
 * dump; the other methods throw UnsupportedOperationException unless overridden.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Base class of the API clients built by {@link GoogleApiClientBuilder}. */
public abstract class ApiClient {
    /**
     * Backed by a WeakHashMap, so an instance drops out of the set once nothing else references
     * it; the builder adds each new client while synchronized on this set.
     */
    public static final Set<ApiClient> instances = Collections.newSetFromMap(new WeakHashMap<ApiClient, Boolean>());

    /** Returns a Set that contains all instances of ApiClient. */
    public static Set<ApiClient> getInstances() {
        synchronized (instances) {}
        return instances;
    }

    public abstract void connect();

    /**
     * Optional operations like this one fail with UnsupportedOperationException in the base class,
     * so callers need a subclass that overrides them.
     */
    public void reconnect() {
        throw new UnsupportedOperationException();
    }

    public abstract void disconnect();

    public abstract boolean isConnected();

    public boolean hasApi(ApiFilter api) {
        throw new UnsupportedOperationException();
    }

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public abstract void addListener(FragmentActivity listener);
    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);
    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener listener);

    public void setRetryCount(int retryCount) {
        throw new UnsupportedOperationException();
    }

    /** Writes {@link ApiClient} status to an output stream for debugging. */
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public <C extends ClientConnection> C getClient(ClientHolder<C> key) {
        throw new UnsupportedOperationException();
    }

    public <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T enqueue(T task) {
        throw new UnsupportedOperationException();
    }
}
