package app.feed;

/**
 * Follows a panel through its life: created, opened, dismissed, closed. Listeners name the four
 * steps in their own words (ready/create/resume, start/show/share show, update/dismiss/pause,
 * end/hide/share close); each step reaches every name of it, and a listener overrides the
 * names it cares about.
 */
public interface PanelLifecycleCallback {
    default void onCreated(MediaPlayerHandle panel) {
        onReady(panel);
        onCreate(panel);
        onResume(panel);
        onShareCancel(panel);
    }

    default void onOpened(MediaPlayerHandle panel) {
        onStart(panel);
        onShow(panel);
        onShareShow(panel);
    }

    default void onDismissed(MediaPlayerHandle panel) {
        onUpdated(panel);
        onDismiss(panel);
        onPause(panel);
        onShareDismiss(panel);
    }

    default void onClosed(MediaPlayerHandle panel) {
        onEnd(panel);
        onHide(panel);
        onShareClose(panel);
    }

    default void onReady(MediaPlayerHandle panel) {
    }

    default void onCreate(MediaPlayerHandle panel) {
    }

    default void onResume(MediaPlayerHandle panel) {
    }

    default void onShareCancel(MediaPlayerHandle panel) {
    }

    default void onStart(MediaPlayerHandle panel) {
    }

    default void onShow(MediaPlayerHandle panel) {
    }

    default void onShareShow(MediaPlayerHandle panel) {
    }

    default void onUpdated(MediaPlayerHandle panel) {
    }

    default void onDismiss(MediaPlayerHandle panel) {
    }

    default void onPause(MediaPlayerHandle panel) {
    }

    default void onShareDismiss(MediaPlayerHandle panel) {
    }

    default void onEnd(MediaPlayerHandle panel) {
    }

    default void onHide(MediaPlayerHandle panel) {
    }

    default void onShareClose(MediaPlayerHandle panel) {
    }
}
