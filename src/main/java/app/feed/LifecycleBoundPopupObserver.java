package app.feed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Marks a popup that follows its host's lifecycle (SuggestAccountDialog); it declares no callbacks
 * of its own.
 */
public interface LifecycleBoundPopupObserver extends LifecycleObserver {
}
