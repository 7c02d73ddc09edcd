package app.feed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The nearby transfer calls of the web bridge (x.nearbyTransfer). Every operation reports back
 * through the function it receives instead of returning a value.
 */
public interface NearbyBridge {
    void getNearbyConnectionStatus(Function1<? super String, Unit> callback);

    void nearbyConnect(Function1<? super String, Unit> callback);

    void getNearbyTransferStatus(Function1<? super Map<String, Object>, Unit> callback);

    /**
     * Errors and results arrive through separate callbacks.
     */
    void getLocalAweme(Function1<? super Throwable, Unit> onError, Function1<? super List<AwemeDisplayData>, Unit> onLoaded);

    void transferVideos(List<String> videos, Function0<Unit> callback);

    void abortTransferVideos(Function0<Unit> callback);

    /** The calls above for bridge callback handlers, which are given each result. */
    default void getNearbyConnectionStatus(ExposeCallbackHandler callback) {
        getNearbyConnectionStatus(status -> {
            callback.invoke(status);
            return Unit.INSTANCE;
        });
    }

    default void nearbyConnect(ExposeCallbackHandler callback) {
        nearbyConnect(status -> {
            callback.invoke(status);
            return Unit.INSTANCE;
        });
    }

    default void getNearbyTransferStatus(ExposeCallbackHandler callback) {
        getNearbyTransferStatus(status -> {
            callback.invoke(status);
            return Unit.INSTANCE;
        });
    }

    default void getLocalAweme(ExposeCallbackHandler onError, ExposeCallbackHandler onLoaded) {
        getLocalAweme(error -> {
            onError.invoke(error);
            return Unit.INSTANCE;
        }, items -> {
            onLoaded.invoke(items);
            return Unit.INSTANCE;
        });
    }
}
