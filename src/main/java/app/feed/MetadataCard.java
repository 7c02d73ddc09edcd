/*
 * Base for cards that keep a start position, a current position set to the same point at
 * construction, a title, typed metadata and a payload.
 */
package app.feed;

import java.util.List;

public abstract class MetadataCard<METADATA> implements TextProvider {

  final public List<Object> payload;
  public int startX;
  public int startY;
  public int currentX;
  public int currentY;
  public String title;

  public abstract String getCardType();

  public METADATA metadata;

  public MetadataCard(int x, int y) {
    this.startX = x;
    this.startY = y;
    this.currentX = x;
    this.currentY = y;
    // getExtras runs inside the constructor, so a subclass override runs before that subclass's
    // own fields are set. The payload is built from a one-element array holding the extras list.
    this.payload = MutableListUtils.listOf(new Object[]{getExtras()});
  }

  public List<Object> getExtras() {
    return EmptyList.INSTANCE;
  }
}
