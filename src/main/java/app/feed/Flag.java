/*
 * Mutable enabled flag with a message; with no equals override, instances compare by identity.
 */
package app.feed;

public final class Flag {
    public boolean enabled;
    public String message;

    public Flag(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
