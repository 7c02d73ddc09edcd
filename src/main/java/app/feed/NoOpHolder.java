/*
 * Final class that declares no members.
 */
package app.feed;

public final class NoOpHolder {
}
