package app.device;

/** Last screen density (dpi) DensityProvider read; 0 until it has read one. */
public final class CounterHolder {
    public static int count;

    private CounterHolder() {
    }
}
