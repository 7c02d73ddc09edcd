/*
 * Checks once, at class load, whether libcore.io.Memory can be loaded and whether Robolectric is
 * on the classpath. isSupported requires the first and not the second.
 */
package app.feed;

public final class MemorySupport {
    public static final Class<?> memoryClass;
    public static final boolean robolectricDetected;

    // True when libcore.io.Memory is available and Robolectric is not present.
    public static boolean isSupported() {
        return memoryClass != null && !robolectricDetected;
    }

    static {
        Class memoryClass1;
        boolean robolectricDetected1;
        try {
            memoryClass1 = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            memoryClass1 = null;
        }
        memoryClass = memoryClass1;
        try {
            robolectricDetected1 = null != Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            robolectricDetected1 = false;
        }
        robolectricDetected = robolectricDetected1;
    }
}
