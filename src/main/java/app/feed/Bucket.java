/*
 * Plain mutable holder of entry strings, distinct integer ids and hit and miss tallies.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Bucket {
  public final List<String> entries = new ArrayList<>();
  public final Set<Integer> uniqueIds = new HashSet<>();
  public int hitCount = 0;
  public int missCount = 0;
}
