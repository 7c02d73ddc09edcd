/*
 * An insertion-ordered map from a string key to the provider of that bridge method.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MethodRegistry {
  public final Map<String, MethodProvider> methods = new LinkedHashMap<>();
}
