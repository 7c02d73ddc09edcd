/*
 * Maps the two dislike kinds to the integer codes 0 and 1.
 */
package app.feed;

public enum DislikeType {
  DISLIKE_USER(0),
  DISLIKE_FEATURE(1);

  public final int code;

  DislikeType(int code) {
    this.code = code;
  }
}
