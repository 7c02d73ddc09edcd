/*
 * One pre-render attempt for a play item: run asks the strategy for a container and, if one comes
 * back, hands the strategy's executor a PreRenderRequest carrying the item, its below-current
 * flag, the type and the container.
 */
package app.feed;

import android.widget.FrameLayout;

public final class PreRenderTask implements Runnable {
  public PreRenderStrategy strategy;
  public PlayItem item;
  public boolean isBelowCurrent;
  public int type;
  public PlayItem current;
  /**
   * item and current must be non-null, since run reads the aid of both in either outcome.
   */
  public PreRenderTask(PreRenderStrategy strategy, PlayItem item, boolean isBelowCurrent, int type, PlayItem current) {
    this.strategy = strategy;
    this.item = item;
    this.isBelowCurrent = isBelowCurrent;
    this.type = type;
    this.current = current;
  }
  @Override
  public final void run() {
    FrameLayout container = this.strategy.createContainer(this.item, this.isBelowCurrent);
    // A null container ends the attempt; nothing reschedules it here.
    if (container == null) {
      String.format(
          "triggerPreRender. trigger failed again after some delay, container null. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
          this.type,
          this.isBelowCurrent,
          this.item.getAid(),
          this.current.getAid()
      );
      return;
    }
    this.strategy.executor.preRender(new PreRenderRequest(this.item, this.isBelowCurrent, this.type, container));
    String.format(
        "triggerPreRender. trigger successfully after delay. type:%s, isBelowCurrent:%s, aid:%s, current:%s",
        this.type,
        this.isBelowCurrent,
        this.item.getAid(),
        this.current.getAid()
    );
  }
}
