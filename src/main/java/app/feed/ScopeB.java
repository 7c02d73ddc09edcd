/*
 * Marker interface under ScopeRoot, the sibling of ScopeA, with no members.
 */
package app.feed;

public interface ScopeB extends ScopeRoot {
}
