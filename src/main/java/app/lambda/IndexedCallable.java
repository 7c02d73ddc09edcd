package app.lambda;

import app.feed.AdLogEvent;
import app.feed.ApiConfig;
import app.feed.AppEnvironmentHolder;
import app.feed.AsyncRequestTask;
import app.feed.AwemeListItem;
import app.feed.CompliancePersonalization;
import app.feed.EventRecordLogger;
import app.feed.ProfileRepostListResponse;
import app.feed.TaskExecutor;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;
import com.ss.android.ugc.aweme.profile.repost.IRepostApi;
import com.ss.android.ugc.aweme.requestcombine.model.ComplianceSettingCombineModel;

import java.util.concurrent.Callable;

/**
 * Callables chosen by index, each with one captured object.
 * 29 and 30: an ad log event sent the old way (send and sendImmediate when the rich tracker is
 * off), as a v1 "umeng" event: tag, label, the creative id as value and the group id as extra value.
 * 185: the blocking request of an AsyncRequestTask.
 * 163: one page of a user's reposts; 169: after a repost delete (nothing left to do);
 * 170: saves the compliance settings of a combined settings answer.
 */
@SuppressWarnings("rawtypes")
public final class IndexedCallable implements Callable {
    public final Object captured;
    public final int index;

    public IndexedCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 29:
            case 30: {
                AdLogEvent event = (AdLogEvent) captured;
                EventRecordLogger.logEventWithCategory(AppEnvironmentHolder.application, "umeng", event.adId, event.eventType,
                        toLong(event.groupId), toLong(event.sourceId), event.toJson());
                return null;
            }
            case 185:
                return ((AsyncRequestTask) captured).doRequest();
            case 163:
                return fetchRepostPage((AwemeListItem) captured);
            case 169:
                // The delete reply is not used: RepostServiceImpl.deleteRepost already changed the
                // local repost state before the request went out.
                return null;
            case 170:
                // ComplianceSettingMode.accept: the combined answer's compliance settings are saved.
                CompliancePersonalization.saveComplianceSetting(((ComplianceSettingCombineModel) captured).complianceSetting);
                return null;
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }

    /**
     * One page of a user's reposts: the request's tag is the user id, its timestamp the offset and
     * its position the page size (see ProfileRepostListLoader.newRequest). The repost list reply
     * is copied into the profile list response the loaders read.
     */
    private static AwemeListResponse fetchRepostPage(AwemeListItem request) throws Exception {
        IRepostApi api = RetrofitFactory.getInstance().createBuilder(ApiConfig.API_HOST).create(IRepostApi.class);
        TaskExecutor<ProfileRepostListResponse> task =
                api.getRepostVideoList(request.tag, request.timestamp, request.position, null);
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        ProfileRepostListResponse reply = task.getResult();
        if (reply == null) {
            return null;
        }
        AwemeListResponse response = new AwemeListResponse();
        response.status_code = reply.status_code;
        response.status_msg = reply.status_msg;
        response.extra = reply.extra;
        response.setRequestId(reply.getRequestId());
        response.items = reply.awemeList;
        response.hasMore = reply.hasMore ? 1 : 0;
        response.bizExtra = reply.bizExtra;
        response.logPb = reply.logPb;
        return response;
    }

    /** Ids that are missing or not numbers count as 0. */
    private static long toLong(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
