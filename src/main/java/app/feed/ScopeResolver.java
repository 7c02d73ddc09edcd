package app.feed;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class ScopeResolver {
    /**
     * A context that is not a LifecycleOwner gets GlobalScope (an empty context) instead of a lifecycle-bound scope.
     */
    public static final CoroutineScope resolveScope(Context context) {
        return context instanceof LifecycleOwner ? LifecycleScopes.scopeOf((LifecycleOwner)context) : GlobalScope.INSTANCE;
    }
}
