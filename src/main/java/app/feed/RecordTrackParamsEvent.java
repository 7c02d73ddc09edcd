/*
 * A one-argument callback that configures a DownloadRequestBuilder with values captured at
 * construction.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Заполняет поля запроса на загрузку.
public final class RecordTrackParamsEvent extends ArityLambda
    implements Function1<DownloadRequestBuilder, Unit> {

    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public ForwardingDownloadCallback fourthArg;

    public RecordTrackParamsEvent(
            String firstArg,
            String secondArg,
            String thirdArg,
            ForwardingDownloadCallback fourthArg
    ) {
        super(1);
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public Unit invoke(DownloadRequestBuilder downloadRequestBuilder) {
        // The three strings go to url, savePath and fileName in that order, the callback becomes
        // the listener, and resumeEnabled is always turned on.
        downloadRequestBuilder.url = firstArg;
        downloadRequestBuilder.savePath = secondArg;
        downloadRequestBuilder.fileName = thirdArg;
        downloadRequestBuilder.listener = fourthArg;
        downloadRequestBuilder.resumeEnabled = true;
        return Unit.INSTANCE;
    }
}
