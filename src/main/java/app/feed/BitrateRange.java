/*
 * A bitrate paired with the lower and upper network bounds it is meant for.
 */
package app.feed;

public interface BitrateRange {
  int getBitRate();
  int getNetworkLower();
  int getNetworkUpper();
}
