/*
 * A concrete subclass of CreationPageBase that declares no members of its own.
 */
package app.feed;

public class EmptyStateBaseAlt extends CreationPageBase {
}
