/*
 * Carries a long to one of two jobs chosen by kind: kind 0 treats it as a playback position for a
 * CoverFrameFragment, and kind 1 as a start timestamp for a NearbyTransferManager timeout report.
 */
package Y;

import app.feed.CoverFrameFragment;
import app.feed.CreativeToolLog;
import app.feed.NearbyPerfLogger;
import app.feed.NearbyStatusReporter;
import app.feed.NearbyTransferManager;
import app.feed.PreviewEditorListener;
import app.feed.PreviewSeekEvent;

public class ARunnableS0S0100100_1 implements Runnable {
  public final int kind;

  public Object target;

  public long time;

  public ARunnableS0S0100100_1(Object obj, long j, int i) {
    this.kind = i;
    this.target = obj;
    this.time = j;
  }

  public static final void run$0(ARunnableS0S0100100_1 task) {
    CreativeToolLog.info("CoverFrameFragment, start play , seek to : " + task.time);
    PreviewEditorListener listener = ((CoverFrameFragment) task.target).getEditorModel();
    long position = task.time;
    // The editor model is told about the seek before the fragment itself seeks to the same
    // position.
    PreviewSeekEvent event = new PreviewSeekEvent(2, position, false);
    listener.dispatch(event);
    ((CoverFrameFragment) task.target).seekTo(task.time);
  }

  public static final void run$1(ARunnableS0S0100100_1 task) {
    NearbyStatusReporter.reportTransferStatus(((NearbyTransferManager) task.target).selfUid, "disconnect", ((NearbyTransferManager) task.target).peerUid);
    // The elapsed value is now minus the stored time on the same millisecond clock, so a time
    // stored 5000 ms earlier logs 5000.
    NearbyPerfLogger.logDuration("nearby_network_setup_timeout", System.currentTimeMillis() - task.time);
  }

  @Override
  public final void run() {
    // Any kind other than 0 or 1 does nothing.
    switch (this.kind) {
      case 0:
        run$0(this);
        return;
      case 1:
        run$1(this);
        return;
      default:
        return;
    }
  }
}
