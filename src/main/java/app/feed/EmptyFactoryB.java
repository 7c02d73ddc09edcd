/*
 * Implements ModelFactoryB while declaring no members of its own.
 */
package app.feed;

public final class EmptyFactoryB implements ModelFactoryB {
}
