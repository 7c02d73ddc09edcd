/*
 * Empty class with one constructor that takes an unused byte.
 */
package app.feed;

public final class CtorMarkerC {
    public CtorMarkerC(byte marker) {
    }
}
