/*
 * Stateless holder used as AgeGateIndicatorVisibility.Companion; its constructor ignores the byte
 * argument.
 */
package app.feed;

public final class VisibilityCompanion {
    public VisibilityCompanion(byte marker) {
    }
}
