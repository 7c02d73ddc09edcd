/*
 * Record listener that does nothing: isReady is final and returns false, and subclasses may
 * override the other callbacks.
 */
package app.feed;

public class EmptyRecordListener implements RecordListener {
  @Override public final boolean isReady() {
    return false;
  }

  @Override public void onCancel() {
  }

  @Override public void onReset() {
  }

  @Override public void onScaleChanged(float f1) {
  }

  @Override public void onStart() {
  }

  @Override public void onStop() {
  }
}
