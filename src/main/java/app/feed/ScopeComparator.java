/*
 * Orders Scope objects by the natural String order of their scope URIs; one shared instance is
 * kept in INSTANCE, and a non-Scope argument throws ClassCastException.
 */
package app.feed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Comparator that can deal with scopes.
 */
public final class ScopeComparator implements Comparator {
  public static final Comparator INSTANCE = new ScopeComparator();

  @Override
  public final int compare(Object obj, Object obj2) {
    Scope scope = (Scope) obj;
    Scope scope2 = (Scope) obj2;
    return scope.getScopeUri().compareTo(scope2.getScopeUri());
  }
}
