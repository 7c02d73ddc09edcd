/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.feed;

public final class ConstantsHolder2 {
}
