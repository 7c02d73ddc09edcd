/*
 * A companion whose constructor ignores its marker byte and keeps no state.
 */
package app.feed;

public final class SerialCompanion {
    public SerialCompanion(byte marker) {
    }
}
