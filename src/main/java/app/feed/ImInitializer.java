/*
 * Registers IM event subscribers on the event bus once and applies server-sent setting updates.
 * initOnce uses an atomic flag, so repeated or concurrent calls register nothing a second time.
 * Each subscriber comes from its own LazyFactory value, cast to EventBusSubscriber. applyConfig
 * walks the event's data array and stores each non-empty key's integer value for the current user.
 * It then updates PushSettings for two recognised keys.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImInitializer {
    /**
     * Starts false and is set to true by the first initOnce call; nothing here sets it back.
     */
    public static volatile AtomicBoolean initialized = new AtomicBoolean(false);
    public static final LazyFactoryValue configLazy;
    public static final LazyFactoryValue sessionLazy;
    public static final LazyFactoryValue pushLazy;
    public static final LazyFactoryValue contactLazy;
    public static final LazyFactoryValue otherLazy;
    public static final LazyFactoryValue msgLazy;

    static {
        configLazy = LazyFactory.create(StringTable.get(560));
        sessionLazy = LazyFactory.create(StringTable.get(562));
        pushLazy = LazyFactory.create(StringTable.get(558));
        contactLazy = LazyFactory.create(StringTable.get(561));
        otherLazy = LazyFactory.create(StringTable.get(559));
        msgLazy = LazyFactory.create(StringTable.get(557));
    }

    public static EventBusSubscriber getConfigValue() {
        return (EventBusSubscriber)ImInitializer.configLazy.getValue();
    }

    public static void applyConfig(Event event) {
        MapReader params = event.params;
        if(params == null) {
            return;
        }

        ArrayReader data = ParamUtils.getArray(params, "data");
        if(data != null) {
            int size = data.size();
            for(int i = 0; i < size; ++i) {
                MapReader item = data.getMap(i);
                if(item != null) {
                    // A missing key becomes empty and a missing value becomes 0. An item without a
                    // key is skipped, while one without a value stores 0.
                    String key = ParamUtils.getString(item, "key", "");
                    int value = ParamUtils.getInt(item, "value", 0);
                    if(key.length() > 0) {
                        // Every non-empty key is persisted under the current uid, including keys
                        // the checks below do not recognise.
                        KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).storeInt(key, value);
                        // The hash is tested first and the string is then compared with equals, so
                        // a colliding hash alone cannot select a branch.
                        int hash = key.hashCode();
                        if(hash == -2075815212) {
                            if(key.equals("other_channel")) {
                                // Only a value of exactly 1 enables the other channel; 0, 2 or any
                                // other value disables it.
                                PushSettings.otherChannelEnabled = value == 1;
                            }
                        }
                        else if(hash == 1910370645 && key.equals("im_push")) {
                            // When inner push is enabled, the profile feature decides and the
                            // incoming value is ignored. Otherwise value 1 keeps true and any
                            // other value gives false. Example: inner push off with value 0 gives
                            // false.
                            boolean enabled = true;
                            if(InnerPushServiceProxy.INSTANCE.isPushEnabled()) {
                                enabled = ProfileServiceProxy.INSTANCE.isFeatureEnabled("in_app_im_push");
                            }
                            else if(value != 1) {
                                enabled = false;
                            }

                            PushSettings.imPushEnabled = enabled;
                        }
                    }
                }
            }
        }
    }

    public static EventBusSubscriber getSessionValue() {
        return (EventBusSubscriber)ImInitializer.sessionLazy.getValue();
    }

    public static EventBusSubscriber getPushValue() {
        return (EventBusSubscriber)ImInitializer.pushLazy.getValue();
    }

    public static EventBusSubscriber getContactValue() {
        return (EventBusSubscriber)ImInitializer.contactLazy.getValue();
    }

    public static EventBusSubscriber getOtherValue() {
        return (EventBusSubscriber)ImInitializer.otherLazy.getValue();
    }

    public static EventBusSubscriber getMsgValue() {
        return (EventBusSubscriber)ImInitializer.msgLazy.getValue();
    }

    public static void initOnce() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on to
        // register.
        if(ImInitializer.initialized.getAndSet(true)) {
            return;
        }

        // Each event name gets exactly one subscriber; the first one comes from ImListenerRegistry
        // rather than from this class's lazy values.
        EventBus.register("IMInitializeStatusChanged", ImListenerRegistry.getEventBus());
        EventBus.register("im_new_msg", getConfigValue());
        EventBus.register("im_message_shared", getSessionValue());
        EventBus.register("im_user_setting_update", getPushValue());
        EventBus.register("other_setting_update", getContactValue());
        EventBus.register("im_id_mapping", getOtherValue());
        EventBus.register("im_send_failed_msg", getMsgValue());
    }
}
