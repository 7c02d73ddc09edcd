/*
 * Singleton section type with code 2.
 */
package app.feed;

public final class ExtraSectionType extends PopupCodeBase {
  public static final ExtraSectionType INSTANCE = new ExtraSectionType();

  public ExtraSectionType() {
    super(2, (byte) 0);
  }
}
