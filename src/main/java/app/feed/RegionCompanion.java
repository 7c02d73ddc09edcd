/*
 * Stateless holder used as AgeGatePassLevel.Companion; its constructor ignores the byte argument.
 */
package app.feed;

public final class RegionCompanion {
    public RegionCompanion(byte marker) {
    }
}
