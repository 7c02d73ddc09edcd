/*
 * Carries no state. Both constructors are empty, and the byte argument is ignored.
 */
package app.feed;

public final class MaskLayerCompanion {

    public MaskLayerCompanion() {
    }

    public MaskLayerCompanion(byte marker) {
    }
}
