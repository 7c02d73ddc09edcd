/*
 * Singleton recommendation source for contacts.
 */
package app.feed;

public final class ContactPlatform extends RecommendSource {
  public static final ContactPlatform INSTANCE = new ContactPlatform();

  public ContactPlatform() {
    // Id 1 matches the socialPlatform value that the contact checks search for.
    super(1, "contact", ContactSource.CONTACT, (byte) 0);
  }
}
