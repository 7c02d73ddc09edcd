package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * One parameter of an ad event: its name in the log, whether it is written, how a value is
 * turned into what is logged, and where its value comes from when the event does not set it.
 */
public interface AdEventKey<T, R> {
    R serialize(T value);

    String getKey();

    boolean isEnabled();

    /** Reads the value from the event's context (its aweme, raw ad, ...); null when none. */
    Function1<AdEventContext, T> getExtraProvider();
}
