/*
 * Stateless log entry: all instances are equal, hash to 0, and print three labelled sections that
 * each read "null".
 */
package app.feed;

public final class NetworkResponseLog {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NetworkResponseLog);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "URL:         " + ((String) null) + "\r\n\r\nHEADERS:          " + ((String) null) + "\r\n\r\nRESPONSE:         " + ((String) null) + "\r\n\r\n";
    }
}
