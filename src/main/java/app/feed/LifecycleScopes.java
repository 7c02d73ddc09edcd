package app.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine scopes bound to a lifecycle: one scope per lifecycle, running on the main thread and
 * cancelled, with everything launched in it, when the lifecycle is destroyed. A scope may be asked
 * for from any thread.
 */
public final class LifecycleScopes {
    private static final Map<Lifecycle, CoroutineScope> scopes = new WeakHashMap<>();

    public static synchronized CoroutineScope scopeOf(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        CoroutineScope scope = scopes.get(lifecycle);
        if (scope != null) {
            return scope;
        }
        Job job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        scopes.put(lifecycle, scope);
        // A lifecycle takes observers on the main thread only: from another thread the binding is
        // posted there.
        Runnable bind = () -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                job.cancel(null);
            } else {
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        job.cancel(null);
                        synchronized (LifecycleScopes.class) {
                            scopes.remove(lifecycle);
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bind.run();
        } else {
            new Handler(Looper.getMainLooper()).post(bind);
        }
        return scope;
    }
}
