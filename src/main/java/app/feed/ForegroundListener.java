package app.feed;

/**
 * Two-state listener: the account service calls onAccountLogin and onAccountLogout, the foreground
 * tracker calls onBackgroundChanged. Implementers name the two callbacks after what they do with
 * them, so every such name is a default here and the two dispatchers reach whichever one a class
 * overrides. onStart, onStop and onFinish are not dispatched: a Fragment or presenter listener would
 * get its own lifecycle calls.
 */
public interface ForegroundListener {

    default void onAccountLogin() {
        onForeground();
        onLogin();
        onLoginSuccess();
        onLoginStart();
        onUserLogin();
        onShown();
        onRestore();
        onNoop();
        onPause();
        onStopped();
        onPageViewDetach();
        onAccountChanged();
        onSessionStart();
        onPanelShown();
        onCacheRefresh();
        execute();
    }

    default void onAccountLogout() {
        onBackground();
        onLogout();
        onUserLogout();
        onHidden();
        clearStats();
        onReset();
        onDestroyed();
        onHideInvisible();
        onAccountCleared();
        onSessionEnd();
        onPanelDismissed();
        clearCaches();
        resetState();
    }

    default void onBackgroundChanged(boolean background) {
        if (background) {
            onBackground();
        } else {
            onForeground();
        }
    }

    default void onForeground() {}

    default void onBackground() {}

    default void onLogin() {}

    default void onLogout() {}

    default void onLoginSuccess() {}

    default void onLoginStart() {}

    default void onUserLogin() {}

    default void onUserLogout() {}

    default void onShown() {}

    default void onHidden() {}

    default void onRestore() {}

    default void clearStats() {}

    default void onNoop() {}

    default void onReset() {}

    default void onPause() {}

    default void onStopped() {}

    default void onDestroyed() {}

    default void onPageViewDetach() {}

    default void onHideInvisible() {}

    default void onAccountChanged() {}

    default void onAccountCleared() {}

    default void onSessionStart() {}

    default void onSessionEnd() {}

    default void onPanelShown() {}

    default void onPanelDismissed() {}

    default void onCacheRefresh() {}

    default void clearCaches() {}

    default void resetState() {}

    default void execute() {}

    default void onFinish() {}

    default void onStart() {}

    default void onStop() {}
}
