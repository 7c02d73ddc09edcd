/*
 * Singleton section type with code 1.
 */
package app.feed;

public final class FirstSectionType extends PopupCodeBase {
  public static final FirstSectionType INSTANCE = new FirstSectionType();

  public FirstSectionType() {
    super(1, (byte) 0);
  }
}
