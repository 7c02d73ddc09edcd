package app.feed;

/**
 * Bubble listener of the sticker toolbar, with callbacks for its delete and resize items.
 */
public interface ToolbarPopupCallback extends BubbleListener {
  void onDelete();

  void onResize();
}
