/*
 * Starts a search inside the activity's Spark container using the stored keyword, source, extra
 * info and scene. It does nothing when there is no controller or context, or when the search
 * experiment is off.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.main.homepage.FeedSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedSearchSparkCall extends Lambda implements Function0 {
    public FeedSearchActivity activity;
    public String extraInfo;
    public String keyword;
    public String scene;
    public String source;

    public FeedSearchSparkCall(FeedSearchActivity feedSearchActivity, String str, String str2, String str3, String str4) {
        super(0);
        this.activity = feedSearchActivity;
        this.keyword = str;
        this.source = str2;
        this.extraInfo = str3;
        this.scene = str4;
    }

    @Override
    public final Object invoke() {
        SparkSearchController controller = this.activity.searchHolder.controller;
        if (controller != null) {
            SparkContext sparkContext = controller.sparkContext;
            if (sparkContext != null) {
                String str = this.keyword;
                String str2 = this.source;
                String str3 = this.extraInfo;
                String str4 = this.scene;
                // The fallback callback is read from the activity when this runs, not when this
                // object was built.
                SearchFallbackCallback fallbackCallback = this.activity.fallbackCallback;
                if (SearchExperimentGate.isEnabled()) {
                    SparkSearchRequest sparkSearchRequest = new SparkSearchRequest(str, str2, str3, str4, fallbackCallback);
                    // The load client wrapping the request is added to the context before the
                    // request is passed to the context.
                    SparkRouteHelper.addLynxViewClient(sparkContext, new AdLynxLoadClient(sparkSearchRequest));
                    sparkContext.L(sparkSearchRequest);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
