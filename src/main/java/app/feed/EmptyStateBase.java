/*
 * A concrete subclass of CreationRequests that declares no members of its own.
 */
package app.feed;

public class EmptyStateBase extends CreationRequests {
}
