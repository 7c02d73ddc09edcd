/*
 * Runs the loading dialog for an install, choosing between a ProgressSimulator and a linear
 * progress handler by a configuration flag. showLoading installs the chosen handler as both the
 * dialog state and its tracker, records the flag and starts timing. updateProgress swaps the
 * handler in if the dialog still holds a LinearState, then forwards byte counts. hideLoading
 * resets the state and drops the tracker.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import java.util.Arrays;
import java.util.function.Supplier;

public final class UploadProgressState extends InstallProgressController {
    public final LazyFactoryValue simulatedTracker;
    public final LazyFactoryValue linearTracker;
    /** Supplies the progress handler the dialog runs: the same pick as the tracker. */
    public final Supplier<ProgressHandler> stateProvider;

    public UploadProgressState(final EditSession editSession) {
        super(editSession);
        this.simulatedTracker = LazyFactory.create(StringTable.getArray(5));
        this.linearTracker = LazyFactory.create(StringTable.getArray(6));
        this.stateProvider = () -> CameraAabDownloadConfig.isDownloadEnabled() ? getSimulatedTracker() : getLinearTracker();
    }

    private ProgressSimulator getSimulatedTracker() {
        return (ProgressSimulator) simulatedTracker.getValue();
    }

    private PostVideoEventTracker getLinearTracker() {
        return (PostVideoEventTracker) linearTracker.getValue();
    }

    @Override
    public final void showLoading(boolean z) {
        System.currentTimeMillis();
        this.getDialogManager().setState(this.stateProvider.get());
        LoadingDialogManager dialogManager = this.getDialogManager();
        ProgressHandler aBTestProgressTracker = CameraAabDownloadConfig.isDownloadEnabled() ? this.getSimulatedTracker() : this.getLinearTracker();
        dialogManager.tracker = aBTestProgressTracker;
        LoadingDialogManager dialogManager2 = this.getDialogManager();
        boolean isDownloadEnabled = CameraAabDownloadConfig.isDownloadEnabled();
        dialogManager2.simulated = isDownloadEnabled;
        // markStart runs on the state just installed and begins its timing.
        this.getDialogManager().getState().markStart();
    }

    @Override
    public final void updateProgress(boolean z, long j, long j2) {
        // Only a LinearState is replaced; any other state keeps receiving updates without being
        // restarted.
        if (this.getDialogManager().getState() instanceof LinearState) {
            this.getDialogManager().setState(this.stateProvider.get());
            LoadingDialogManager dialogManager = this.getDialogManager();
            ProgressHandler aBTestProgressTracker = CameraAabDownloadConfig.isDownloadEnabled() ? this.getSimulatedTracker() : this.getLinearTracker();
            dialogManager.tracker = aBTestProgressTracker;
            LoadingDialogManager dialogManager2 = this.getDialogManager();
            boolean isDownloadEnabled = CameraAabDownloadConfig.isDownloadEnabled();
            dialogManager2.simulated = isDownloadEnabled;
            this.getDialogManager().getState().markStart();
        }
        // Set on every update and cleared in hideLoading, so it is true from the first update
        // until the dialog is hidden.
        DownloadProgressState.downloadFinished = true;
        WarmupScheduler.warmUp();
        this.getDialogManager().getState().onUpdate(j, j2);
    }

    @Override
    public final boolean isSilent() {
        // Follows the same flag that selects the simulated handler.
        return CameraAabDownloadConfig.isDownloadEnabled();
    }

    @Override
    public final String getTitle() {
        Context context = this.getContext();
        // The title is a format string filled with one other string resource.
        String string = context.getString(R.string.dhh);
        Object[] args = new Object[]{this.getContext().getString(R.string.dhj)};
        return String.format(string, Arrays.copyOf(args, args.length));
    }

    @Override
    public final void hideLoading(boolean z) {
        DownloadProgressState.downloadFinished = false;
        // When the state is a ProgressSimulator, resetState also zeroes the shared progress value.
        this.getDialogManager().getState().resetState();
        this.getDialogManager().tracker = null;
    }
}
