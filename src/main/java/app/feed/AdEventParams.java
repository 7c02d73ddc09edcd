package app.feed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The parameters an event logger fills in by itself: parameter name to the provider of its value. */
public interface AdEventParams {
    Map<String, Function1<AdEventContext, Object>> getProviders();
}
