package app.feed;

import android.os.Looper;

/**
 * Base of the publish progress panels. As a ToolLogger it hands the publish events on to the
 * panel's hooks on the main thread: a progress code, success, error, cancel, and a new session
 * (logMessage). It also holds the cancel sheet that a tap on the panel offers
 * (PublishCancelClickListener) and the publish that sheet is for.
 */
public abstract class BasePublishProgressFragment extends CreationFragment implements ToolLogger {
    /** The publish this panel shows; null until the panel has found it. */
    public CreationInfo creationInfo;
    /** Keeps a second cancel sheet from opening over the first. */
    public boolean isDialogShowing;
    /** The cancel sheet last opened; null when it was skipped or has been closed. */
    public BottomSheet cancelSheet;
    public final PublishCancelClickListener clickListener = new PublishCancelClickListener(this);

    /** The panels build their own views in onCreateView, so no layout id is given. */
    public BasePublishProgressFragment() {
        super(0);
    }

    public abstract void onProgressUpdate(int progress);

    public abstract void onSuccess(String creationId, AwemeResponse response);

    public abstract void onError(String creationId, Exception exception);

    public abstract void onCancel(String creationId);

    /** A publish session has started: the panel shows the sessions again. */
    public abstract void updateView();

    /** The publish is over, so a cancel sheet still open is closed. */
    public final void finishProgress() {
        BottomSheet sheet = cancelSheet;
        if (sheet != null) {
            sheet.dismiss();
            cancelSheet = null;
        }
        isDialogShowing = false;
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            getMainHandler().post(action);
        }
    }

    @Override
    public final void logCode(int progress) {
        runOnMain(() -> onProgressUpdate(progress));
    }

    @Override
    public final void logReport(String creationId, AwemeResponse response) {
        runOnMain(() -> onSuccess(creationId, response));
    }

    @Override
    public final void logError(String creationId, Exception exception) {
        runOnMain(() -> onError(creationId, exception));
    }

    @Override
    public final void logEvent(String creationId) {
        runOnMain(() -> onCancel(creationId));
    }

    @Override
    public final void logMessage(String creationId) {
        runOnMain(this::updateView);
    }

    /** Synthesis done: the panel keeps showing progress until the publish ends. */
    @Override
    public void logStart() {
    }

    /** Upload done: the panel keeps showing progress until the publish ends. */
    @Override
    public void logEnd() {
    }
}
