/*
 * Stateless popup dismiss event, shared through its singleton.
 */
package app.feed;

public final class PopupDismissEvent extends PopupBase {
  public static final PopupDismissEvent INSTANCE = new PopupDismissEvent();

  public PopupDismissEvent() {
    super((byte) 0);
  }
}
