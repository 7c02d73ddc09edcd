/*
 * Runs one of six draft- and publish-related tasks picked by kind, all driven by a draft id string
 * and a boolean. Kind 0 deletes a draft's records and may also delete its files. Kinds 1 and 2
 * drop a pending publish id and post a (draftId, state) pair to the shared pendingPairs LiveData.
 * Kinds 3 to 5 log events, with draftId reused as a plain string parameter and enabled as a flag.
 * The result is the removed draft context for kind 0, null when that draft is missing or kind is
 * unknown, and Unit otherwise.
 */
package Y;

import app.feed.CreativeToolFileUtils;
import app.feed.DraftDbHelper;
import app.feed.DraftQuery;
import app.feed.MergedDraftQuery;
import app.feed.EventParams;
import app.feed.MusicEditEventTracker;
import app.feed.AppLogEventTracker;
import app.feed.MusicPathUtils;
import app.feed.NearbyStatusUtils;
import app.feed.PublishSessionManager;
import app.feed.AppSettings;

import androidx.lifecycle.LiveData;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscTaskCallable implements Callable {
    /**
     * Despite its name, this holds an action type for kind 3, an entry source for kind 4 and a
     * scene for kind 5.
     */
    public String draftId;
    public boolean enabled;
    public final int kind;

    public MiscTaskCallable(String draftId, boolean enabled, int kind) {
        this.kind = kind;
        this.draftId = draftId;
        this.enabled = enabled;
    }

    public static final Object cleanupDraft(MiscTaskCallable task) {
        // The context is loaded before any record is deleted, so its segment list and music path
        // stay usable below. If no draft is found, nothing is deleted and null is returned.
        final DraftContext context = MergedDraftQuery.queryDraft(task.draftId);
        if (context == null) {
            return null;
        }
        String draftId = task.draftId;
        // The draft is removed from both draft stores and from the settings entry keyed by the id
        // plus "CreationRetry", whatever enabled is.
        DraftDbHelper.INSTANCE.deleteDraft(draftId);
        DraftQuery.getInstance().deleteDraft(draftId);
        AppSettings.INSTANCE.erase(draftId + "CreationRetry");
        // enabled decides whether files on disk are removed too: the draft's folder through
        // CreativeToolFileUtils, then each preview segment file.
        if (task.enabled) {
            CreativeToolFileUtils.deleteDraft(task.draftId, java.util.Collections.emptyList());
            for (VideoSegmentInfo segment : context.previewInfo.segments) {
                final String filePath = segment.getFilePath();
                // The boolean result of File.delete is ignored, so a segment file that is already
                // gone does not stop the loop.
                new File(filePath).delete();
            }
        }
        // The music file is only removed when no other draft still uses it
        final String musicPath = context.getMusicPath();
        // Both checks run after this draft's own records were deleted above.
        final boolean hasDraft = DraftQuery.getInstance().hasDraft(musicPath);
        final boolean isMusicUsed = DraftDbHelper.isMusicUsed(musicPath);
        if (!hasDraft && !isMusicUsed) {
            final String path = context.getMusicPath();
            // An empty music path means there is no file to remove.
            if (path.length() != 0) {
                final String musicFile = MusicPathUtils.getMusicPath(path);
                new File(musicFile).delete();
            }
        }
        return context;
    }

    public static final Object notifyTransferState(MiscTaskCallable task) {
        // The id leaves the pending set before any state is posted.
        PublishSessionManager.removePendingId(task.draftId);
        if (task.enabled) {
            LiveData data = PublishSessionManager.pendingPairs;
            String draftId = task.draftId;
            // State 0 marks success and also reports that muted music replacement finished.
            // postValue hands the pair to observers on the main thread later, and if several pairs
            // are posted before delivery only the last one reaches them.
            Integer state = 0;
            ((androidx.lifecycle.MutableLiveData) data).postValue(new Pair(draftId, state));
            MusicEditEventTracker.reportReplaceMutedMusicFinish(task.draftId);
        } else {
            LiveData data = PublishSessionManager.pendingPairs;
            String draftId = task.draftId;
            // State -1 marks failure; no music report is made on this path.
            Integer state = -1;
            ((androidx.lifecycle.MutableLiveData) data).postValue(new Pair(draftId, state));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as notifyTransferState, so kinds 1 and 2 currently behave the same.
     */
    public static final Object notifyTransferStateAlt(MiscTaskCallable task) {

        PublishSessionManager.removePendingId(task.draftId);
        if (task.enabled) {
            LiveData data = PublishSessionManager.pendingPairs;
            String draftId = task.draftId;
            Integer state = 0;
            ((androidx.lifecycle.MutableLiveData) data).postValue(new Pair(draftId, state));
            MusicEditEventTracker.reportReplaceMutedMusicFinish(task.draftId);
        } else {
            LiveData data = PublishSessionManager.pendingPairs;
            String draftId = task.draftId;
            Integer state = -1;
            ((androidx.lifecycle.MutableLiveData) data).postValue(new Pair(draftId, state));
        }
        return Unit.INSTANCE;
    }

    public static final Object logSuggestPopup(MiscTaskCallable task) {

        Map<String, String> map = new HashMap();
        map.put("enter_from", "homepage_hot");
        // enabled chooses the user type, for example true gives "sharer", while enter_from is
        // always "homepage_hot".
        String userType = task.enabled ? "sharer" : "receiver";
        map.put("user_type", userType);
        String actionType = task.draftId;
        map.put("action_type", actionType);
        AppLogEventTracker.logMap("link_suggest_account_pop_up", map);
        return Unit.INSTANCE;
    }

    public static final Object logNearbyEnter(MiscTaskCallable task) throws JSONException {

        JSONObject jSONObject = new JSONObject();
        jSONObject.put("enter_from", task.draftId);
        // The flag is turned into text by NearbyStatusUtils, and the event goes through
        // AppLogNewUtils.onEventV3 as JSON rather than through AppLogEventTracker.
        String isDiscovered = NearbyStatusUtils.toStatusText(task.enabled);
        jSONObject.put("nearby_discovered_status", isDiscovered);
        AppLogNewUtils.onEventV3("enter_nearby_transfer_connect_page", jSONObject);
        return Unit.INSTANCE;
    }

    public static final Object logPreloadResult(MiscTaskCallable task) {

        EventParams eventParams = new EventParams();
        eventParams.put("scene", task.draftId);
        // isSuccess is put as a Boolean object, not as "1" or "0" as in most sibling events.
        eventParams.put("isSuccess", Boolean.valueOf(task.enabled));
        AppLogEventTracker.logMap("social_image_preload", eventParams.params);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() throws JSONException {
        // Only kind 4 can actually raise the declared JSONException.
        switch (kind) {
            case 0:
                return cleanupDraft(this);
            case 1:
                return notifyTransferState(this);
            case 2:
                return notifyTransferStateAlt(this);
            case 3:
                return logSuggestPopup(this);
            case 4:
                return logNearbyEnter(this);
            case 5:
                return logPreloadResult(this);
            default:
                return null;
        }
    }
}
