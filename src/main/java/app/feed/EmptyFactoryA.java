/*
 * Implements ModelFactoryA while declaring no members of its own.
 */
package app.feed;

public final class EmptyFactoryA implements ModelFactoryA {
}
