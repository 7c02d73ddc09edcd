/*
 * PlayerInfoKey<Float> built with the value 1.0f and the name "super_resolution_type"; INSTANCE
 * holds one shared instance.
 */
package app.feed;

public final class SuperResolutionTypeKey extends PlayerInfoKey<Float> {
    public static final SuperResolutionTypeKey INSTANCE = new SuperResolutionTypeKey();

    public SuperResolutionTypeKey() {
        super(Float.valueOf(1.0f), "super_resolution_type", (byte) 0);
    }
}
