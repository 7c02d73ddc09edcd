/*
 * Keeps one LocalStorage, built by BridgeServiceFactory from the Context given to the first get
 * call.
 */
package app.feed;

import android.content.Context;

/**
 * LocalStorage 单例持有者
 */
public final class BridgeServiceSingleton extends SingletonHolder<LocalStorage, Context> {
    public BridgeServiceSingleton() {
        super(BridgeServiceFactory.instance);
    }
}
