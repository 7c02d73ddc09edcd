package app.feed;

/**
 * The vendor camera kit's stabilization experiment ("camerakit_anti_shake", an int key registered
 * in the first commit's settings, 0 when unset): 1 selects EIS, 2 OIS, 3 EIS_AND_OIS; any other
 * value leaves stabilization as it is.
 */
public final class NewPostVideoStabilizationExp {
    private static final LazyValue<Integer> value =
            LazyFactory.create(() -> ABTestManager.getInt(true, "camerakit_anti_shake", 0));

    private NewPostVideoStabilizationExp() {
    }

    public static int getResolvedInt() {
        return value.getValue();
    }
}
