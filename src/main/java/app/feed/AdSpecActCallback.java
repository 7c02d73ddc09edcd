/*
 * Reports the progress of an open_dialog Lynx dialog. onCloseWithUri records a start time and
 * reports Start. The URI variants of open, confirm and cancel report the ms elapsed since then,
 * with codes 2, 1 and 3. Close, open, confirm and cancel also send numbered dialog events, and
 * open, confirm and cancel set SpecActServiceImpl.enabled.
 */
package app.feed;

import android.net.Uri;

import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

public final class AdSpecActCallback extends NoOpNavigationListener {
  /**
   * Holds -1 until onCloseWithUri runs; elapsed values are computed against whatever it holds.
   */
  public long startTime;

  public AdSpecActCallback() {
    startTime = -1L;
  }

  @Override
  public final void onClose() {
    PendantEventReporter.reportUrlEvent("open_dialog");
    SpecActServiceImpl.sendDialogEvent(0);
  }

  @Override
  public final void onCloseWithUri(Uri uri) {
    startTime = System.currentTimeMillis();
    PendantEventReporter.reportLynxDialogLoad("0", "open_dialog", uri, "Start", -1L);
  }

  @Override
  public final void onOpenWithUri(Uri uri, String message) {
    SpecActServiceImpl.enabled = true;
    // A null message is reported as an empty string.
    String reportMessage = (message == null) ? "" : message;
    long currentTimeMillis = System.currentTimeMillis() - startTime;
    PendantEventReporter.reportLynxDialogLoad("2", "open_dialog", uri, reportMessage, currentTimeMillis);
    SpecActServiceImpl.sendDialogEvent(1);
  }

  @Override
  public final void onConfirmWithUri(Uri uri) {
    long currentTimeMillis = System.currentTimeMillis() - startTime;
    PendantEventReporter.reportLynxDialogLoad("1", "open_dialog", uri, "Success", currentTimeMillis);
  }

  @Override
  public final void onConfirm() {
    SpecActServiceImpl.enabled = true;
    SpecActServiceImpl.sendDialogEvent(3);
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onCancelWithUri(Uri uri) {
    SpecActServiceImpl.enabled = true;
    long currentTimeMillis = System.currentTimeMillis() - startTime;
    PendantEventReporter.reportLynxDialogLoad("3", "open_dialog", uri, "Cancel", currentTimeMillis);
    SpecActServiceImpl.sendDialogEvent(2);
  }
}
