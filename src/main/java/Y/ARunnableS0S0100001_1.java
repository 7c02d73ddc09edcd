/*
 * Carries one float to one of six view, camera or player operations, chosen by kind and applied to
 * target. For the timeline scroll and thumb slider kinds the float is a fraction, and the other
 * kinds pass it on unchanged as zoom, volume, speed or progress.
 */
package Y;

import app.feed.CachedPlayerWrapper;
import app.feed.ProgressController;
import app.feed.ThumbSlider;
import app.feed.TimelineScrollView;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl;

public class ARunnableS0S0100001_1 implements Runnable {
  public final int kind;

  public Object target;

  public float value;

  public ARunnableS0S0100001_1(Object obj, float f, int i) {
    this.kind = i;
    this.target = obj;
    this.value = f;
  }

  public static final void run$0(ARunnableS0S0100001_1 task) {
    // The fraction becomes pixels, truncated toward zero: contentWidth 1080 with value 0.25
    // scrolls by 270 horizontally.
    int distance = (int) (((TimelineScrollView) task.target).metrics.contentWidth * task.value);
    ((TimelineScrollView) task.target).scrollBy(distance, 0);
  }

  public static final void run$1(ARunnableS0S0100001_1 task) {
    ((CameraManagerImpl) task.target).setZoom(task.value);
  }

  public static final void run$2(ARunnableS0S0100001_1 task) {
    ((ThumbSlider) task.target).update();
    // update() runs before the range fields are read; rangeStart 0, rangeEnd 200, value 0.5 and
    // startX 20 give a position of 120.
    float position = (((ThumbSlider) task.target).rangeEnd - ((ThumbSlider) task.target).rangeStart) * task.value + ((ThumbSlider) task.target).rangeStart + ((ThumbSlider) task.target).startX;
    // Half the thumb width is subtracted to centre the thumb on the position: a thumb 30 wide at
    // 120 moves to 105.
    int offset = (int) (position - ((ThumbSlider) task.target).thumbView.getWidth() / 2);
    ((ThumbSlider) task.target).moveThumbTo(offset);
  }

  public static final void run$3(ARunnableS0S0100001_1 task) {
    ((CachedPlayerWrapper) task.target).player.setVolume(task.value);
  }

  public static final void run$4(ARunnableS0S0100001_1 task) {
    ((CachedPlayerWrapper) task.target).player.setSpeed(task.value);
  }

  public static final void run$5(ARunnableS0S0100001_1 task) {
    ProgressController.updateProgress((ProgressController) task.target, task.value);
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        run$0(this);
        return;
      case 1:
        run$1(this);
        return;
      case 2:
        run$2(this);
        return;
      case 3:
        run$3(this);
        return;
      case 4:
        run$4(this);
        return;
      case 5:
        run$5(this);
        return;
      default:
        return;
    }
  }
}
