package app.feed;

public final class DeviceCapability {
    public static final LazyFactoryValue FLAGS = LazyFactory.create(LambdaTable.get(126));

    public static final boolean isEnabledFlag() {
        // True when the bit with value 1 is set in the lazily read flags.
        return (((Number) FLAGS.getValue()).intValue() & 1) == 1;
    }

    public static final boolean isFlag2Set() {
        // True when the bit with value 2 is set in the lazily read flags.
        return (((Number) FLAGS.getValue()).intValue() & 2) == 2;
    }
}
