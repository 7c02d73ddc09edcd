package app.feed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The ImmersiveConfig autoDarkEnable property, the second of the pair that ImmersionBarCallback
 * subscribes to (ImmersionPairCallback 0).
 */
public final class SecondImmersiveProperty extends PropertyReference1Impl {
    public static final SecondImmersiveProperty INSTANCE = new SecondImmersiveProperty();

    private SecondImmersiveProperty() {
        super(ImmersiveConfig.class, "autoDarkEnable", "getAutoDarkEnable()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ImmersiveConfig) receiver).autoDarkEnable;
    }
}
