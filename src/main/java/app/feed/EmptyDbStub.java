/*
 * Empty final class; it holds no state and defines no methods.
 */
package app.feed;

public final class EmptyDbStub {
}
