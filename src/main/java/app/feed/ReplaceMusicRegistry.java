/*
 * Subscribes the replace-music channel through ConstructorCostOptimizer under a class-wide lock
 * and records whether that worked. On the first pass it also attaches a ServiceCallback.
 */
package app.feed;

public final class ReplaceMusicRegistry {

    public static boolean registered;

    public static final LazyFactoryValue registryLazy =
        LazyFactory.lazy(StringTable.getEntry(280));
    public static boolean registerSucceeded;

    public static ChannelKey getRegistry() {
        return (ChannelKey) (registryLazy.getValue());
    }

    public static final void register(boolean refresh) {
        synchronized (ReplaceMusicRegistry.class) {
            // After a success, later calls do nothing unless refresh is true; after a failure,
            // every call tries the subscription again.
            if (!registerSucceeded || refresh) {
                ConstructorCostOptimizer instance = ConstructorCostOptimizer.INSTANCE;
                // Registration succeeded when no error was returned.
                registerSucceeded = !((instance.subscribe(getRegistry())).error instanceof Object);
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append("ReplaceMusicRespWS, register succ: ");
                localStringBuilder.append(registerSucceeded);
                CreativeToolLog.debug(localStringBuilder.toString());
                // registered stays true even when the subscription above failed, so the callback
                // subscription is made only on the first pass that reaches here.
                if (!registered) {
                    registered = true;
                    ConstructorCostOptimizer.INSTANCE
                        .subscribe(getRegistry(), new ServiceCallback());
                }
            }
        }
    }
}
