package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * State of the current video download, shared by the download processors, the share panel and the
 * download banner: the process state and progress as live values, the aweme being saved, where the
 * download was entered from, and a share target parked while no activity is shown.
 */
public final class DownloadContext {
    public static final DownloadContext INSTANCE = new DownloadContext();

    /** The download's process state; stateMachine and status are the same live value. */
    public static final State status = new State();
    public static final State stateMachine = status;

    /** Download progress in percent. */
    public static final AppLiveData<Integer> progressState = new AppLiveData<>();

    public static Aweme currentAweme;
    public static Aweme aweme;
    public static Aweme progressAweme;
    public static Aweme pendingAweme;
    public static Aweme selectedAweme;

    /** Entry of the download, e.g. "enter_from_share" or "enter_from_download". */
    public static String enterFrom;

    public static long startTime;
    public static long endTime;
    public static long failureDownload;

    /** Set once the app has gone to the background or come back. */
    public static boolean finished;
    /** While set, status changes do not reach the banner. */
    public static boolean suppressed;

    /** Share channel and mobular parked when no activity could open the share target. */
    public static String pendingId;
    public static String pendingSource;

    /** Process state held as a live value. */
    public static final class State extends AppLiveData<ProcessState> {
        public ProcessState getState() {
            return getValue();
        }
    }

    public ProcessState currentState() {
        return status.getValue();
    }

    /** Moves the download to state; key names the download (its stats or data url) and may be null. */
    public static void updateState(ProcessState state, Object key) {
        status.LB(state);
    }

    public static void setState(ProcessState state, Object key) {
        updateState(state, key);
    }

    public static void updateByKey(ProcessState state, String key) {
        updateState(state, key);
    }

    public static void updateProgress(int progress) {
        progressState.LB(progress);
    }

    public static boolean isDownloading() {
        return status.getValue() == ProcessState.PROGRESS;
    }
}
