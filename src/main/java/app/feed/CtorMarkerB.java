/*
 * Empty class; its sole constructor accepts a byte and discards it.
 */
package app.feed;

public final class CtorMarkerB {
    public CtorMarkerB(byte marker) {
    }
}
