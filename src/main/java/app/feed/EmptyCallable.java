/*
 * Concrete final subclass of ReflectedCallableBase that adds no members.
 */
package app.feed;

public final class EmptyCallable extends ReflectedCallableBase {}
