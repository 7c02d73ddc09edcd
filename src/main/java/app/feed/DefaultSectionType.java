package app.feed;

public final class DefaultSectionType extends PopupCodeBase {
  /**
   * Shared instance passing code 0 to PopupCodeBase.
   */
  public static final DefaultSectionType INSTANCE = new DefaultSectionType();

  /** The recycler view type of this section: its code. */
  public final int viewType = code;

  public DefaultSectionType() {
    super(0, (byte) 0);
  }
}
