package app.feed;

import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

/** Takes in the repost data fetched for one item: it goes to the repost data center. */
public final class RepostDataProcessor {
    public static final RepostDataProcessor INSTANCE = new RepostDataProcessor();

    public void process(AwemeRepostData data, String itemId, RepostEventParams params, DataLoadJob<?, ?> job) {
        RepostDataCenterDelegate.INSTANCE.updateRepostData(data, itemId, params, job);
    }
}
