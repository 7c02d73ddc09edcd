/*
 * Pipeline step for friends-feed requests. intercept stores the current model, then queues an
 * ACallableS0S0300000_1 task with this step, the request params and the polling config, and
 * proceeds. postResult wraps a response in a what-0 message from the model's handler and sends it
 * through that handler.
 */
package app.feed;

import Y.ACallableS0S0300000_1;

import android.os.Handler;
import android.os.Message;

/**
 * 把好友页的结果通过 Handler 发回界面
 */
public final class FeedMessagePoster implements FeedLayer<FriendsRequestParams, FeedLoadModel> {
    public void postResult(FriendsFeedResponse response) {
        final FeedLoadModel currentModel = this.model;
        if (currentModel != null) {
            Handler handler = currentModel.handler;
            if (handler != null) {
                Message message = handler.obtainMessage(0);
                if (message != null) {
                    message.obj = response;
                    // The model field is read again before sending because intercept can replace
                    // it; nothing is sent when it or its handler is null.
                    FeedLoadModel latestModel = this.model;
                    if (latestModel != null) {
                        Handler latestHandler = latestModel.handler;
                        if (latestHandler != null) {
                            latestHandler.sendMessage(message);
                        }

                    }
                }
            }
        }
    }

    /**
     * Set on each intercept and read by postResult, so postResult does nothing before the first
     * intercept.
     */
    public FeedLoadModel model;

    public boolean shouldIntercept(PipelineStepContext<FriendsRequestParams, FeedLoadModel> state) {
        return true;
    }

    public void intercept(PipelineStepContext<FriendsRequestParams, FeedLoadModel> state) {
        model = state.getModel();
        final FriendsRequestParams friendsRequestParams = state.getEvent();
        final FriendsTabRepo config = PollingManager.getConfig();
        if (config != null) {
            TaskExecutor.execute(new ACallableS0S0300000_1(this, friendsRequestParams, config, 9));
        }

        state.proceed();
    }
}
