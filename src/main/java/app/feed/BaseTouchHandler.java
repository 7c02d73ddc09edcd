/*
 * Base for touch handlers: dispatchTouch routes each event to onTouchDown until a subclass sets
 * tracking, then to onTouchMove, and always consumes it. recordEvent keeps a copy of the latest
 * event and takes the pressures of it and of previousEvent; reset recycles both copies and clears
 * tracking.
 */
package app.feed;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseTouchHandler {

  public final Context context;

  public float currentPressure;
  public float previousPressure;
  public MotionEvent previousEvent;
  public MotionEvent currentEvent;

  public boolean tracking = false;

  public final boolean dispatchTouch(MotionEvent event) {
    // Masking with 0xFF keeps the action code and drops the pointer index bits.
    int type = event.getAction() & 0xFF;
    if (!tracking) {
      onTouchDown(type, event);
    } else {
      onTouchMove(type, event);
    }
    return true;
  }

  public BaseTouchHandler(final Context context) {
    this.context = context;
  }

  public abstract void onTouchDown(final int type, final MotionEvent event);

  public abstract void onTouchMove(final int type, final MotionEvent event);

  public void recordEvent(final MotionEvent event) {
    long eventTime;
    long prevEventTime;
    MotionEvent previous = this.previousEvent;
    // previousEvent must already be set, because it is read without a null check; the old copy is
    // recycled before a new one is obtained, so pooled events are not leaked.
    if (this.currentEvent != null) {
      this.currentEvent.recycle();
      this.currentEvent = null;
    }
    this.currentEvent = MotionEvent.obtain(event);
    eventTime = event.getEventTime();
    prevEventTime = previous.getEventTime();
    this.currentPressure = event.getPressure(event.getActionIndex());
    this.previousPressure = previous.getPressure(previous.getActionIndex());
  }

  public void reset() {
    if (this.previousEvent != null) {
      this.previousEvent.recycle();
      this.previousEvent = null;
    }
    if (this.currentEvent != null) {
      this.currentEvent.recycle();
      this.currentEvent = null;
    }
    this.tracking = false;
  }
}
