package app.feed;

import kotlin.jvm.functions.Function1;

/** Hands the finished event params to the sender that logs them. */
public final class MobEventSender {
    private MobEventSender() {
    }

    public static void send(EventParams params, Function1<? super EventParams, ?> sender) {
        sender.invoke(params);
    }
}
