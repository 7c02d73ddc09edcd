/*
 * A network profile's score range, key, score and URL set.
 */
package app.feed;

import android.util.Pair;

import java.util.Set;

public interface NetworkProfile {
  Pair<Double, Double> getRange();
  String getKey();
  double getScore();
  Set<String> getUrlSet();
}
