/*
 * Concrete, non-final subclass of ReflectedEntryBase that adds no members.
 */
package app.feed;

public class EmptyEntry extends ReflectedEntryBase {}
