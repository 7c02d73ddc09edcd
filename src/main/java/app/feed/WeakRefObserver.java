/*
 * Watches an activity reference and, when popups are enabled, delivers the pending scene event
 * through RecommendPopupHelper. Delivery happens if the event has no activity, its activity was
 * collected, or it equals the observed one; otherwise the event stays pending. With login
 * disabled, the pending event is dropped.
 */
package app.feed;

import java.lang.ref.Reference;

public final class WeakRefObserver<T> implements ChangeListener {
    public static final WeakRefObserver INSTANCE = new WeakRefObserver<>();

    @Override
    public final void onChanged(Object o) {
        Reference reference = (Reference) o;
        if (PopupSceneDispatcher.enabled) {
            Object obj = reference.get();
            if (PopupSceneDispatcher.enabled && RecommendPopupHelper.loginEnabled) {
                SceneEvent sceneEvent = PopupSceneDispatcher.lastEvent;
                if (sceneEvent == null) {
                    return;
                }
                Reference activityRef = sceneEvent.getActivity();
                if (activityRef != null) {
                    Object current = activityRef.get();
                    if (current != null && !current.equals(obj)) {
                        return;
                    }
                }
                // lastEvent is cleared before posting, so the same event cannot be delivered
                // twice.
                PopupSceneDispatcher.lastEvent = null;
                RecommendPopupHelper.postCallback(sceneEvent);
                return;
            }
            PopupSceneDispatcher.lastEvent = null;
        }
    }
}
