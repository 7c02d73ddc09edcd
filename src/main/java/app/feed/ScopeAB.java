/*
 * Marker interface combining ScopeA and ScopeB; AuthOptions implements it.
 */
package app.feed;

public interface ScopeAB extends ScopeA, ScopeB {
}
