/*
 * Orders Scope objects by comparing their scope URI strings, the same ordering ScopeComparator
 * uses, but it has no shared instance.
 */
package app.feed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Comparator that compares scopes by their name.
 */
public final class ScopeNameComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object obj2) {
    Scope scope = (Scope) obj;
    Scope scope2 = (Scope) obj2;
    return scope.getScopeUri().compareTo(scope2.getScopeUri());
  }
}
