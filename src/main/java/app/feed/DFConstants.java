/*
 * Holds no members and serves only as a type.
 */
package app.feed;

public final class DFConstants {
}
