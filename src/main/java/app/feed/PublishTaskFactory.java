/*
 * Creates publish tasks that run a callable over the context and response on the background
 * executor; building the factory also builds a PublishDebugFailureFactory, which reads and logs
 * its setting.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;

public final class PublishTaskFactory {
    public PublishTaskFactory() {
        new PublishDebugFailureFactory();
    }

    public final TaskExecutor<Unit> createPublishTask(PublishContext publishContext, AwemeResponse awemeResponse) {
        return TaskExecutor.call(new ACallableS2S0200000_1(publishContext, awemeResponse, 17), ThreadPools.getBackgroundExecutor(), null);
    }
}
