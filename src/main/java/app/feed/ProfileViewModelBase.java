/*
 * Base for the profile view models. It holds the loaded user and one observable per profile
 * section. getCurrentUid resolves the shown uid with fallbacks. Static helpers show a toast on the
 * UI thread of the current activity and log events on the tracker executor.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import Y.ACallableS0S2100000_1;
import Y.ARunnableS0S0101000_1;

import android.app.Activity;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;
import java.util.regex.Pattern;

public abstract class ProfileViewModelBase extends ViewModelBase {

    /**
     * With no current activity, the toast is skipped without error.
     */
    public static void showToastOnUi(int stringRes) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS0S0101000_1(activity, stringRes, 13));
        }
    }

    public static void sendRelationTabEvent(String event, Map<String, String> extra) {
        // The enter_relation_tab name travels with the given event and extras into the callable,
        // which runs on the tracker executor.
        TaskExecutor.submit(
            new ACallableS0S2100000_1(extra, "enter_relation_tab", event, 15),
            AppLogEventTracker.getExecutor(),
            null
        );
    }

    /** Logs the profile event with its extra params (none when null) on the tracker executor. */
    public static void sendEvent(String event, Map<String, ?> extra) {
        // The extras are copied before the task is queued, so later changes to extra do not reach
        // the log. String.valueOf turns a null value into the text null.
        Map<String, String> params = new java.util.HashMap<>();
        if (extra != null) {
            for (Map.Entry<String, ?> entry : extra.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        AppLogEventTracker.getExecutor().execute(() -> AppLogEventTracker.logMap(event, params));
    }

    public void onReset() {
    }

    /**
     * Tries the basic info id first, then the user's uid. When neither is available it returns an
     * empty string, never null.
     */
    public final String getCurrentUid() {
        BasicInfo info = basicInfo.getValue();
        if (info != null) {
            String id = info.id;
            if (id != null) {
                return id;
            }
        }
        if (user != null) {
            String uid = user.getUid();
            if (uid != null) {
                return uid;
            }
        }
        return "";
    }

    /**
     * Fallback uid source for getCurrentUid when basicInfo has no id.
     */
    public User user;
    public final MutableLiveData<Boolean> uidHolder = new MutableLiveData<>();
    public final ObservableData<AvatarInfo> avatar = new ObservableData<>();
    public final ObservableData<RelationCountInfo> relationCounts = new ObservableData<>();
    public final ObservableData<BasicInfo> basicInfo = new ObservableData<>();
    public final MutableLiveData<RelationInfo> relationInfo = new MutableLiveData<>();
    public final ObservableData<BioInfo> bioInfo = new ObservableData<>();
    public final ObservableData<TabInfo> tabInfo = new ObservableData<>();
    /**
     * MULTILINE lets $ match at every line end, not only at the end of the input.
     */
    public final Pattern trailingSpace = Pattern.compile("\\s*$", Pattern.MULTILINE);
}
