/*
 * Abstract request task whose execute3 submits an IndexedCallable wrapping this task to the
 * background executor and chains a SharedTaskContinuation; subclasses implement doRequest.
 */
package app.feed;

import app.lambda.IndexedCallable;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.IOException;

public abstract class AsyncRequestTask {
    public int retryCount;
    
    public final void execute3() {
        TaskExecutor.call(new IndexedCallable(this, 185), ThreadPools.backgroundExecutor(), null)
                .continueWith(new SharedTaskContinuation(this, 13));
    }
    
    public abstract BaseResponse doRequest() throws IOException, InterruptedException;
}
