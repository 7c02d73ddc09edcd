/*
 * Returns the value of TakeoverModuleListener.lazyConfig, cast to TakeoverModuleListener.
 */
package app.feed;

public final class ServiceProviderV {

    public static TakeoverModuleListener get() {
        return (TakeoverModuleListener) TakeoverModuleListener.lazyConfig.getValue();
    }
}
