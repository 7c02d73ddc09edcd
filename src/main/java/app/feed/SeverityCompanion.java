/*
 * Looks up a Severity by its int code.
 */
package app.feed;

import java.util.NoSuchElementException;

public final class SeverityCompanion {
    public SeverityCompanion(byte marker) {
    }

    /**
     * Linear scan; code 1 gives MEDIUM, and an unknown code such as 5 throws
     * NoSuchElementException with an empty message.
     */
    public static Severity fromCode(int code) {
        for (Severity severity : Severity.values()) {
            if (severity.code == code) {
                return severity;
            }
        }
        throw new NoSuchElementException("");
    }
}
