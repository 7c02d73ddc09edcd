/*
 * Builds and starts one polling request. The request list holds a RequestTaskA item with the
 * argument false, then a RequestTaskB item carrying config, the loop items, a MapResultCallback
 * and the level, with a one-step chain, then the default items from RequestLists.defaultItems. The
 * dispatched handle is tagged req_type 3 and started, and any exception is dropped.
 */
package app.feed;

import java.util.List;
import java.util.Map;

public final class LoopRequestTask implements Runnable {

    public ExecutorCallback owner;
    public Map items;

    public LoopRequestTask(ExecutorCallback executorCallback, Map i) {
        owner = executorCallback;
        items = i;
    }

    @Override
    public void run() {
        try {
            OfflineConfig config = owner.config;
            Map i = items;
            LoopLevel level = owner.level;
            // This callback receives the returned interval map and applies it to
            // PolicyHolder.policy, so each request can retune the loops.
            MapResultCallback callback = new MapResultCallback();
            List<RequestItem> requests = RequestLists.newItemList();
            GeckoRequestBuilder b1 = new GeckoRequestBuilder();
            b1.setTaskClass(RequestTaskA.class);
            Object[] cfg1 = {false};
            b1.args = cfg1;
            RequestItem t1 = b1.build();
            requests.add(t1);
            GeckoRequestBuilder b2 = new GeckoRequestBuilder();
            b2.setTaskClass(RequestTaskB.class);
            Object[] cfg2 = {true, config, i, null, callback, level};
            b2.args = cfg2;
            RequestStep[] steps = {RequestStepFactory.create(RequestTaskB.class)};
            b2.chain = new RequestStepChain(steps);
            RequestItem t2 = b2.build();
            requests.add(t2);
            List<RequestItem> fileRequests = RequestLists.defaultItems(config, null);
            requests.addAll(fileRequests);
            RequestHandle handle = RequestDispatcher.dispatch(requests);
            handle.setParam("req_type", Integer.valueOf(3));
            handle.start(null);
        } catch (Exception ignored) {
            // ignored
        }
    }
}
