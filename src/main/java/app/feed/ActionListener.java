package app.feed;

/**
 * A listener of a user-facing flow (a dialog, a login, a tab, a panel, a launch step). Each flow
 * reports only the events it has, so every event defaults to doing nothing.
 */
public interface ActionListener {
    /** The flow's main outcome (for a task: it finished and its result is ready). */
    default void run() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onEnd() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onDismiss() {
    }

    default void onRelease() {
    }

    default void onAction() {
    }

    default void onSkip() {
    }

    default void onPrimary() {
    }

    default void onSecondary() {
    }

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onSuccess() {
    }

    default void onFailure() {
    }

    default void onFinish() {
    }

    default void onSelect() {
    }

    default void onUnselect() {
    }

    default void onReselect() {
    }
}
