/*
 * Singleton recommendation source for Facebook; id 2 matches the socialPlatform value the Facebook
 * checks search for.
 */
package app.feed;

public final class FacebookPlatform extends RecommendSource {
  public static final FacebookPlatform INSTANCE = new FacebookPlatform();

  public FacebookPlatform() {
    super(2, "facebook", ContactSource.FACEBOOK, (byte) 0);
  }
}
