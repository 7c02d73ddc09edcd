/*
 * Supplies the image-scale config from a lazy value filled on the first getConfig call;
 * defaultConfig is disabled with null overrides.
 */
package app.feed;

public final class ImageScaleExp {


    public static final LazyFactoryValue configLazy = LazyFactory.create(LambdaPool.get(812));
    public static final ImageScaleConfig defaultConfig = new ImageScaleConfig((byte) 0);

    public static final ImageScaleConfig getConfig() {

        return (ImageScaleConfig) configLazy.getValue();

    }
}
