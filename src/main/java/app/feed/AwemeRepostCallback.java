/*
 * Adapts a job result listener so subclasses receive only AwemeRepostData results; results of any
 * other type, and null, are dropped.
 */
package app.feed;

import com.ss.android.ugc.aweme.repost.model.AwemeRepostData;

public abstract class AwemeRepostCallback implements JobResultListener {
    public abstract void onRepostDataResult(AwemeRepostData data);

    @Override
    public final void onJobResult(Object obj, JobParams repostParams) {
        if (obj instanceof AwemeRepostData) {
            onRepostDataResult((AwemeRepostData) obj);
        }
    }
}
