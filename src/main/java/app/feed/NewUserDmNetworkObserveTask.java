/*
 * Callable that starts network observation only for a logged-in user when the new-user DM gate is
 * on, and returns Unit in every case.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NewUserDmNetworkObserveTask<V> implements Callable {
    public static final NewUserDmNetworkObserveTask instance = new NewUserDmNetworkObserveTask<>();

    @Override
    public final Object call() {
        if (LoginStateManager.isLoggedIn() && NewUserDmGate.isNewUserDmEnabled()) {
            NetworkStateHolder.startObservingNetwork();
        }
        return Unit.INSTANCE;
    }
}
