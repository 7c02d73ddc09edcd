/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.feed;

public final class ValueTypeSwitchMap5 {
}
