/*
 * Stateless holder whose constructor ignores its byte argument.
 */
package app.feed;

public final class EnumCompanionMarker {

    public EnumCompanionMarker(byte b2) {
    }
}
