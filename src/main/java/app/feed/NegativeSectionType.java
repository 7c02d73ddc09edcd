package app.feed;

public final class NegativeSectionType extends PopupCodeBase {
  /**
   * Shared instance passing code -1000 to PopupCodeBase.
   */
  public static final NegativeSectionType INSTANCE = new NegativeSectionType();

  public NegativeSectionType() {
    super(-1000, (byte) 0);
  }
}
