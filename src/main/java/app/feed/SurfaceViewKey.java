/*
 * PlayerInfoKey<Boolean> built with the value false and the name "surfaceview"; INSTANCE holds one
 * shared instance.
 */
package app.feed;

public final class SurfaceViewKey extends PlayerInfoKey<Boolean> {
    public static final SurfaceViewKey INSTANCE = new SurfaceViewKey();

    public SurfaceViewKey() {
        super(false, "surfaceview", (byte) 0);
    }
}
