/*
 * Supplies a source name as a string.
 */
package app.feed;

public interface SourceNameProvider {
  String getSourceName();
}
