/*
 * Contract for resetting drag state, checking scroll limits in each direction, and setting
 * progress.
 */
package app.feed;

public interface DragController {
  public abstract void reset();

  public abstract boolean canScrollNext();

  public abstract boolean canScrollPrevious();

  public abstract void setProgress(float progress);
}
