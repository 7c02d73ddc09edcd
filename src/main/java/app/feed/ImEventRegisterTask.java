/*
 * Callable that tears down IM state. It unregisters seven event listeners once, calls start on any
 * stored dispatcher, and clears the notifier's initialized flag. It then drops the dispatcher
 * reference whether or not those steps succeeded.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImEventRegisterTask<V> implements Callable {
    public static final ImEventRegisterTask instance = new ImEventRegisterTask<>();

    @Override
    public final Object call() {
        // getAndSet(false) is atomic, so only one caller runs the unregister block each time the
        // flag has been set; later calls go straight to the dispatcher step.
        if (ImInitializer.initialized.getAndSet(false)) {
            EventBus.unregister("IMInitializeStatusChanged", ImListenerRegistry.getEventBus());
            EventBus.unregister("im_new_msg", ImInitializer.getConfigValue());
            EventBus.unregister("im_message_shared", ImInitializer.getSessionValue());
            EventBus.unregister("im_user_setting_update", ImInitializer.getPushValue());
            EventBus.unregister("other_setting_update", ImInitializer.getContactValue());
            EventBus.unregister("im_id_mapping", ImInitializer.getOtherValue());
            EventBus.unregister("im_send_failed_msg", ImInitializer.getMsgValue());
            HomeTabSwitchController.defaultInstance.cancelPending();
        }
        try {
            HybridViewProxy hybridViewProxy = PushNotifier.INSTANCE.getSDispatcher();
            if (hybridViewProxy != null) {
                hybridViewProxy.start();
            }
            PushNotifier.INSTANCE.setSInitialized(false);
            return Unit.INSTANCE;
        } catch (Exception e) {
            // If start or the flag update throws, the exception is dropped, 0 is returned instead
            // of Unit, and the initialized flag keeps its old value.
            e.getMessage();
            return 0;
        } finally {
            // Runs on both paths, so the dispatcher reference is cleared even when start throws.
            PushNotifier.INSTANCE.setSDispatcher(null);
        }
    }
}
