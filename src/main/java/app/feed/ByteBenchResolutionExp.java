/*
 * Exposes the low-resolution config from a lazy value that is computed on the first getConfig
 * call; defaultConfig is a disabled instance with null values.
 */
package app.feed;

public final class ByteBenchResolutionExp {


    public static final LazyFactoryValue configLazy = LazyFactory.create(LambdaPool.get(811));
    public static final ByteBenchLowResolutionConfig defaultConfig = new ByteBenchLowResolutionConfig((byte) 0);

    public static final ByteBenchLowResolutionConfig getConfig() {

        return (ByteBenchLowResolutionConfig) configLazy.getValue();

    }
}
