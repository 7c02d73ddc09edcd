package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImEventRegisterTask<V> implements Callable {
    public static final ImEventRegisterTask instance = new ImEventRegisterTask<>();

    @Override
    public final Object call() {
        // getAndSet(false) lets only one caller post these events each time the flag is set, even
        // with concurrent calls.
        if (ImInitializer.initialized.getAndSet(false)) {
            EventBus.post("IMInitializeStatusChanged", ImListenerRegistry.getEventBus());
            EventBus.post("im_new_msg", ImInitializer.getConfigValue());
            EventBus.post("im_message_shared", ImInitializer.getContactValue());
            EventBus.post("im_user_setting_update", ImInitializer.getSessionValue());
            EventBus.post("other_setting_update", ImInitializer.getOtherValue());
            EventBus.post("im_id_mapping", ImInitializer.getPushValue());
            EventBus.post("im_send_failed_msg", ImInitializer.getMsgValue());
            HomeTabSwitchController.INSTANCE.cancelPending();
        }
        try {
            HybridViewProxy hybridViewProxy = PushNotifier.sDispatcher;
            if (hybridViewProxy != null) {
                hybridViewProxy.release();
            }
            // If release throws, sInitialized keeps its old value and the task returns 0.
            PushNotifier.sInitialized = false;
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.getMessage();
            return 0;
        } finally {
            // Runs on both paths, so sDispatcher is always cleared, even when release throws.
            PushNotifier.sDispatcher = null;
        }
    }
}
