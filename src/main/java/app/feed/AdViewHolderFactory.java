/*
 * Holder factory whose createHolder passes both arguments unchanged to the base implementation.
 */
package app.feed;

import android.content.Context;

public final class AdViewHolderFactory extends AdViewHolderFactoryBase {
    @Override
    public final AdCardListenerBase createHolder(Context context, ValueProvider valueProvider) {
        return super.createHolder(context, valueProvider);
    }
}
