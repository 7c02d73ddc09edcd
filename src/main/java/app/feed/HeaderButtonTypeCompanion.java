/*
 * Empty holder whose constructor ignores its byte argument and keeps no state.
 */
package app.feed;

public final class HeaderButtonTypeCompanion {
    public HeaderButtonTypeCompanion(byte marker) {
    }
}
