package app.feed;

import android.content.Context;

/**
 * Makes the holder of an ad card: the factory registered in ComponentRegistry under the provider's
 * value makes it. A factory registered only by class is made once and kept.
 */
public abstract class AdViewHolderFactoryBase {

    /** The holder for the provider; null when no factory is registered for its value. */
    public AdCardListenerBase createHolder(Context context, ValueProvider valueProvider) {
        int key = valueProvider.getValue();
        CaptchaFactory factory = ComponentRegistry.instanceRegistry.get(key);
        if (factory == null) {
            Class<? extends CaptchaFactory> type = ComponentRegistry.classRegistry.get(key);
            if (type == null) {
                return null;
            }
            try {
                factory = type.newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            ComponentRegistry.instanceRegistry.put(key, factory);
        }
        return factory.create(context, valueProvider);
    }
}
