package app.feed;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

public final class ScopeResolver {
    /**
     * A context that is not a LifecycleOwner gets Scopes.EMPTY instead of a lifecycle-bound scope.
     */
    public static final ScopeRef resolveScope(Context context) {
        return context instanceof LifecycleOwner ? ScopeProvider.scopeOf((LifecycleOwner)context) : Scopes.EMPTY;
    }
}
