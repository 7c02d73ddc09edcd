/*
 * Stateless holder whose constructor ignores its byte argument.
 */
package app.feed;

public final class SideCompanion {
    public SideCompanion(byte marker) {
    }
}
