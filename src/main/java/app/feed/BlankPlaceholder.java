/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.feed;

public final class BlankPlaceholder {}
