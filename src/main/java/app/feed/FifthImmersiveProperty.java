package app.feed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The ImmersiveConfig statusBarColor property: ImmersionBarCallback's fifth subscription hands it to
 * AnchorLoadCallback 6, which sets it as the color of both bars, as onSaveState does.
 */
public final class FifthImmersiveProperty extends PropertyReference1Impl {
    public static final FifthImmersiveProperty INSTANCE = new FifthImmersiveProperty();

    private FifthImmersiveProperty() {
        super(ImmersiveConfig.class, "statusBarColor", "getStatusBarColor()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ImmersiveConfig) receiver).statusBarColor;
    }
}
