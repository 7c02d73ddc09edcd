package app.feed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every operation reports back through the function it receives instead of returning a value.
 */
public interface NearbyBridge {
    void fetchName(Function1<? super String, Unit> callback);

    void fetchText(Function1<? super String, Unit> callback);

    void load(Function1<? super Map<String, Object>, Unit> callback);

    /**
     * Errors and results arrive through separate callbacks.
     */
    void loadItems(Function1<? super Throwable, Unit> onError, Function1<? super List<AwemeDisplayData>, Unit> onLoaded);

    void requestPermissions(List<String> permissions, Function0<Unit> callback);

    void start(Function0<Unit> callback);
}
