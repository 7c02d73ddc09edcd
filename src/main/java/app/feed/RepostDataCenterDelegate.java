/*
 * Singleton that implements IRepostDataCenter by forwarding each call, with its arguments
 * unchanged, to the RepostDataCenterImpl instance looked up once when INSTANCE is created. It adds
 * no caching or checks, so results, nulls and exceptions are those of that implementation.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter;
import com.ss.android.ugc.aweme.repost.datacenter.RepostDataCenterImpl;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;

import java.util.List;

public final class RepostDataCenterDelegate implements IRepostDataCenter {
    public static final RepostDataCenterDelegate INSTANCE = new RepostDataCenterDelegate();

    /**
     * Resolved during class initialisation, because the static INSTANCE field above builds this
     * object; an instance that getInstance returns later is not picked up.
     */
    public final IRepostDataCenter dataCenter = RepostDataCenterImpl.getInstance();

    @Override
    public final AwemeRepostData getRepostData(String itemId, String extra) {
        return this.dataCenter.getRepostData(itemId, extra);
    }

    @Override
    public final void fetchRepostData(Aweme aweme, RepostSourcePageType itemSource, TabType detailTabType, JobResultListener jobResultListener) {
        this.dataCenter.fetchRepostData(aweme, itemSource, detailTabType, jobResultListener);
    }

    @Override
    public final void updateRepostData(AwemeRepostData awemeRepostData, String itemId, RepostEventParams repostParams, DataLoadJob<?, ?> job) {
        this.dataCenter.updateRepostData(awemeRepostData, itemId, repostParams, job);
    }

    @Override
    public final void fetchRepostList(String itemId, JobResultListener jobResultListener) {
        this.dataCenter.fetchRepostList(itemId, jobResultListener);
    }

    @Override
    public final void setEachRepost(String itemId, EachRepostStruct eachRepost, int type, boolean flag) {
        this.dataCenter.setEachRepost(itemId, eachRepost, type, flag);
    }

    @Override
    public final void fetchBatchRepostData(List<? extends Aweme> list, RepostSourcePageType itemSource, TabType detailTabType, JobResultListener jobResultListener, String first, String second) {
        this.dataCenter.fetchBatchRepostData(list, itemSource, detailTabType, jobResultListener, first, second);
    }

    @Override
    public final boolean isRepostLoaded(String itemId) {
        return this.dataCenter.isRepostLoaded(itemId);
    }

    @Override
    public final void fetchRepostCount(String itemId, JobResultListener jobResultListener) {
        this.dataCenter.fetchRepostCount(itemId, jobResultListener);
    }

    @Override
    public final void updateRepostCount(String itemId, String extra) {
        this.dataCenter.updateRepostCount(itemId, extra);
    }
}
