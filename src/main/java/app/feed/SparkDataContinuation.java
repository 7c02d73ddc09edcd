/*
 * After a task produces a string, sends a Spark message to baseUrl with that string appended as
 * the data parameter. It uses the height, type and level from the click config, and a
 * SparkDataListener passes the load outcome back to the parent InfoCardView.
 */
package app.feed;

import com.ss.android.ugc.aweme.spark.util.ISparkService;

import kotlin.Unit;

public final class SparkDataContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public String baseUrl;
    public ClickConfig params;
    public final InfoCardView parent;
    public ISparkService service;

    public SparkDataContinuation(InfoCardView infoCardView, ISparkService iSparkService, String str, ClickConfig clickConfig) {
        this.parent = infoCardView;
        this.service = iSparkService;
        this.baseUrl = str;
        this.params = clickConfig;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        // The "&data=" suffix assumes baseUrl already carries a query, e.g. "x?a=1" with "abc"
        // gives "x?a=1&data=abc". The value is appended as it is, without encoding.
        this.service.sendMessageWithCallback(this.baseUrl + "&data=" + ((String) taskExecutor.getResult()), this.params.height, this.params.type, this.params.level, new SparkDataListener(this));
        return Unit.INSTANCE;
    }
}
