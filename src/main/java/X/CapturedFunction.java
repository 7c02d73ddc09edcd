package X;

/**
 * A callback built around one captured object, kept as target for the code that later runs on
 * its behalf (ExposeCallbackHandler.configureWebViewMonitor reads it back).
 */
public final class CapturedFunction {
    public final Object target;

    public CapturedFunction(Object target) {
        this.target = target;
    }
}
