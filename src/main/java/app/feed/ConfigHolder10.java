/*
 * A final class with no fields or methods, so it carries no state.
 */
package app.feed;

public final class ConfigHolder10 {
}
