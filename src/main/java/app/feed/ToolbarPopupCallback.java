package app.feed;

/**
 * Bubble listener with callbacks for the labels being shown or hidden.
 */
public interface ToolbarPopupCallback extends BubbleListener {
  void onLabelsHidden();

  void onLabelsShown();
}
