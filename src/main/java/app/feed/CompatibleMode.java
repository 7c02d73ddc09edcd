/*
 * Two modes, each carrying a fixed flag: Compatible is true and InCompatible is false.
 */
package app.feed;

public enum CompatibleMode {
    Compatible(true),
    InCompatible(false);

    public final boolean compatible;

    CompatibleMode(boolean z) {
        this.compatible = z;
    }
}
