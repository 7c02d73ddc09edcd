/*
 * Wraps a RecordListener and uses the layout's isRecording flag so that a start is forwarded only
 * when not recording and a stop only when recording. Repeated starts or stops are logged and
 * dropped. The other calls pass straight through.
 */
package app.feed;

public final class RecordStateDelegate implements RecordListener {
  public final RecordListener delegate;
  public RecordLayout layout;

  public RecordStateDelegate(RecordLayout layout, RecordListener listener) {
    super();
    this.layout = layout;
    this.delegate = listener;
  }

  @Override public final boolean isReady() {
    return this.delegate.isReady();
  }

  @Override public final void onCancel() {
    // The layout is marked touch-busy before the delegate is told of the cancel.
    layout.isTouchBusy = true;
    this.delegate.onCancel();
  }

  @Override public final void onReset() {
    this.delegate.onReset();
  }

  @Override public final void onScaleChanged(float f1) {
    this.delegate.onScaleChanged(f1);
  }

  @Override public final void onStart() {
    StringBuilder message = new StringBuilder();
    message.append("RecordLayout onRecordStart isRecording: ");
    message.append(layout.isRecording);
    LevelFilteredLogger.info(message.toString());
    if(!layout.isRecording) {
      // The flag changes only after the delegate returns, so if onStart throws, the layout still
      // counts as not recording.
      this.delegate.onStart();
      layout.isRecording = true;
    }
  }

  @Override public final void onStop() {
    StringBuilder message = new StringBuilder();
    message.append("RecordLayout onRecordEnd isRecording: ");
    message.append(layout.isRecording);
    LevelFilteredLogger.info(message.toString());
    if(layout.isRecording) {
      this.delegate.onStop();
      layout.isRecording = false;
    }
  }
}
