/*
 * Final class with no fields, constructors or methods declared.
 */
package app.feed;

public final class Placeholder4 {
}
