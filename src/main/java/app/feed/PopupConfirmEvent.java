/*
 * Stateless popup confirm event, shared through its singleton.
 */
package app.feed;

public final class PopupConfirmEvent extends PopupBase {
  public static final PopupConfirmEvent INSTANCE = new PopupConfirmEvent();

  public PopupConfirmEvent() {
    super((byte) 0);
  }
}
