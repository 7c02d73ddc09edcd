/*
 * Integer codes for the audio output route, plus a method that returns a fresh copy of the code
 * array.
 */
package app.feed;

public final class AudioDeviceType {

    public static final int DEFAULT = 1;

    public static final int WIRED = 2;

    public static final int BLUETOOTH = 3;

    public static final int[] VALUES = {1, 2, 3};

    protected AudioDeviceType() {
    }

    public static int[] valuesCopy() {
        return (int[]) VALUES.clone();
    }
}
