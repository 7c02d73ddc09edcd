package app.feed;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;
import com.ss.android.ugc.aweme.hybrid.simplelynx.SimpleLynxBridgeModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Defers a Lynx bridge call. When invoked, it passes the stored method name, the holder's long
 * value, the params and the callback to the module's realCall. It returns realCall's result.
 */
public final class LynxBridgeInvoker extends LambdaBase implements Function1 {
    public SimpleLynxBridgeModule module;
    public String methodName;
    public LongRef elementHolder;
    public ReadableMap params;
    public Callback callback;

    public LynxBridgeInvoker(SimpleLynxBridgeModule owner, String methodName, LongRef listHolder,
                      ReadableMap params, Callback callback) {
        super(1);
        this.module = owner;
        this.methodName = methodName;
        this.elementHolder = listHolder;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object methodPointer) {
        // The argument is ignored. The holder's element is read at call time, so changes made to
        // it after construction are used.
        return module.realCall(methodName, elementHolder.element, params, callback);
    }
}
