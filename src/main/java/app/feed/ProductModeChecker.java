/*
 * Reports true only when the lazily read mode value is 3; a null value gives false.
 */
package app.feed;

public final class ProductModeChecker {
    public static final LazyFactoryValue modeValue = LazyFactory.create(LambdaPool.get(293));

    public static final boolean isProductMode() {
        Integer num = (Integer) modeValue.getValue();
        return num != null && num.intValue() == 3;
    }
}
