/*
 * Fetches repost data for a batch of items through FeedApi and blocks the calling thread until the
 * call completes. Only RepostEventParams are handled; any other params give null. Item ids are
 * sent as a quoted array and upvote reasons as a bare list, and for the other-profile repost tab a
 * JSON map from each id to the event source is also sent. Each returned entry goes to
 * RepostDataProcessor with its item id, the params and the job. The whole response is then posted
 * as a get_repost_data_list event and returned.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// 重发数据拉取
public final class RepostDataFetcher implements JobDispatcher {

    @Override
    public <R, P extends JobParams> R dispatch(final P params, DataLoadJob<R, P> job) {
        // Any other params type becomes null here and falls through to the final return null.
        final RepostEventParams eventParamss = (RepostEventParams) (params instanceof RepostEventParams ? params : null);

        if (eventParamss != null) {
            // 用来从服务端获取repostList数据
            final FeedApi feedApi = this.feedApi;
            final RepostEventParams eventParams = eventParamss;
            // 拼成 ["id1","id2"] 形式
            StringBuilder itemIdsBuilder = new StringBuilder();
            itemIdsBuilder.append("[");
            int index = 0;
            // For example, ids a and b give ["a","b"], and an empty list gives [].
            for (String itemId : eventParams.itemIds) {
                if (index > 0) {
                    itemIdsBuilder.append(",");
                }
                itemIdsBuilder.append("\"");
                itemIdsBuilder.append(itemId);
                itemIdsBuilder.append("\"");
                index++;
            }
            String itemIds = itemIdsBuilder.append("]").toString();
            // 拼成 [1,2] 形式
            StringBuilder reasonsBuilder = new StringBuilder();
            reasonsBuilder.append("[");
            int reasonIndex = 0;
            // Reasons are appended through their string form without quotes, e.g. 1 and 2 give
            // [1,2].
            for (Object reason : eventParams.upvoteReasons) {
                if (reasonIndex > 0) {
                    reasonsBuilder.append(",");
                }
                reasonsBuilder.append(reason);
                reasonIndex++;
            }
            String upvoteReasons = reasonsBuilder.append("]").toString();
            int upvoteScene = eventParams.upvoteScene;
            int scene = eventParams.scene;
            String source;
            // For every other tab, source stays null.
            if (eventParams.upvoteScene == TabType.OtherProfileRepostTab.code) {
                Map<Object, String> sourceMap = new LinkedHashMap<>();
                String itemSource = eventParams.source;
                // With a null event source the map stays empty and is serialized as an empty
                // object.
                if (itemSource != null) {
                    Iterator iterator = eventParams.itemIds.iterator();
                    while (iterator.hasNext()) {
                        sourceMap.put(iterator.next(), itemSource);
                    }
                }
                source = AppGsonConverter.getInstance().toJson(sourceMap);
            } else {
                source = null;
            }

            final TaskExecutor<RepostDataResponse> future = feedApi.getRepostData(itemIds, upvoteReasons, upvoteScene, scene, source);

            try {
                // Blocks the thread that called dispatch until the request finishes.
                future.waitForCompletion();
            } catch (InterruptedException e) {
                // An interrupted wait keeps the interrupt and gives no data.
                Thread.currentThread().interrupt();
                return null;
            }

            // A failed call or a null result returns null without posting an event.
            if (future.isFaulted() || future.getResult() == null) {
                return null;
            }

            RepostDataResponse response = future.getResult();
            if (response != null && response.dataList != null) {
                for (AwemeRepostData data : response.dataList) {
                    RepostDataProcessor.INSTANCE.process(data, data.itemId, eventParams, job);
                }
            }
            // Posted only after every entry has been processed.
            DataEventCenter.Companion.getInstance().post(new DataEvent("get_repost_data_list", response));

            // The cast to R is unchecked; the caller receives the RepostDataResponse whatever R
            // is.
            return (R) response;
        }
        return null;
    }


    /**
     * Set by the constructor and read once per dispatch.
     */
    public FeedApi feedApi;

    public RepostDataFetcher(FeedApi api) {
        this.feedApi = api;
    }
}
