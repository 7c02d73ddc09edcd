package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One task for many callers: target is what the caller captured and index picks the body. It runs
 * as a Runnable or as a function of none or one argument; an index with no body does nothing.
 */
public class DialogTask implements Runnable, Function0, Function1 {
    public final Object target;
    public final int index;

    public DialogTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke(Object value) {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 103:
                // The title bar's back button.
                ((Activity) this.target).onBackPressed();
                return Unit.INSTANCE;
            case 73:
                // Nearby pairing ended: the loading dialog goes away.
                ((android.app.Dialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 68: {
                // The others-profile tab's close button inside the feed pager: the page goes back to
                // the feed list, as the "back_to_feed" event does for a host that is no activity.
                FeedListView feedList = ((ProfileEventHandler) this.target).getHost().getFeedListView();
                if (feedList != null) {
                    feedList.refresh();
                }
                return Unit.INSTANCE;
            }
            case 74: {
                // Nearby pairing timed out: the loading dialog goes, and the scan response is logged
                // as failed, as the paired path (ZeroArgTask 2) logs a success.
                TimeoutCallback timeout = (TimeoutCallback) this.target;
                timeout.callback.run();
                EventParams params = new EventParams();
                params.put("is_success", 0);
                params.put("scanned_uid", timeout.key);
                params.put("scan_duration", System.currentTimeMillis() - timeout.host.activity2.startTime);
                AppLogEventTracker.logMap("nearby_qr_code_scan_response", params.params);
                return Unit.INSTANCE;
            }
            case 110:
            case 111:
                // The loading dialog closes once the SMS window has been opened.
                ((LoadingDialog) this.target).dismiss();
                return Unit.INSTANCE;
            case 113:
                // The Facebook friends page's empty state, as the contacts page shows it.
                Activity page = (Activity) this.target;
                return new StatusViewState(0, ColorUtils.getDrawable(page, R.drawable.adz), page.getString(R.string.dgg),
                        page.getString(R.string.cce), null, 0, null, 113);
            case 114:
                // The Facebook friends page's view model, kept by the page.
                return new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) this.target)
                        .get(FindFriendsViewModel.class);
            default:
                return null;
        }
    }
}
