/*
 * Marker interface under ScopeRoot with no members; ScopeAB joins it with ScopeB.
 */
package app.feed;

public interface ScopeA extends ScopeRoot {
}
