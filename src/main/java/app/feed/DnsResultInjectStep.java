/*
 * Gathers each video's per-host play-address DNS results from the received items into one map and
 * hands every entry to the player's DNS injector, all with one request time. When PlayerGate
 * reports ready, the work goes through DeferredTaskQueue as a SaveMapAction; otherwise it runs
 * inline. The step runs for every event and always proceeds.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DNS result injection for video play addresses.
 */
public final class DnsResultInjectStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    /**
     * Joins each host's DNS result list into one comma-separated string and stores it under that
     * host with requestTime. A null map does nothing.
     */
    public static void injectDnsResult(long requestTime,
                                       HashMap<String, DnsResultModel> dnsResults) {
        if (dnsResults == null) return;
        for (Map.Entry<String, DnsResultModel> entry : dnsResults.entrySet()) {
            String urlHost = entry.getKey();
            DnsResultModel model = entry.getValue();
            String ipStr = CollectionReadUtils.joinToString(model.dnsResults, ",", null, null, 0, null, null, 62);
            SimKitServiceLocator.getService().getDnsInjector()
                    .putDnsResult(urlHost, ipStr, requestTime);
        }
    }

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        FeedItemList list = context.getEvent().data;
        if (list != null && list.getItems() != null) {
            List<Aweme> items = list.getItems();
            long requestTime = System.currentTimeMillis();
            // The map is wrapped in an ObjectRef, and SaveMapAction receives the holder itself.
            ObjectRef<HashMap<String, DnsResultModel>> dnsMap = new ObjectRef<>();
            dnsMap.element = new HashMap<>();
            for (Aweme aweme : items) {
                if (aweme != null) {
                    Video video = aweme.video;
                    if (video != null) {
                        Map<String, DnsResultModel> videoMap = video.playAddrDnsResult;
                        if (videoMap != null) {
                            for (Map.Entry<String, DnsResultModel> entry : videoMap.entrySet()) {
                                // Later items overwrite earlier ones for the same host, so when
                                // two videos report one host, only the last item's result is
                                // injected.
                                dnsMap.element.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                }
            }
            // Nothing is injected or queued when no item carried DNS results.
            if (!dnsMap.element.isEmpty()) {
                if (PlayerGate.isPlayerReady()) {
                    DeferredTaskQueue.runOrQueueAfterStart("doInjectDnsResult",
                            new SaveMapAction(requestTime, dnsMap));
                } else {
                    injectDnsResult(requestTime, dnsMap.element);
                }
            }
        }
        context.proceed();
    }
}
