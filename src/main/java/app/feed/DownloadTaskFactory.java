/*
 * Creates a default builder, lets the function fill it, then builds the task; the function's Unit
 * result is ignored.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadTaskFactory {
    public static DownloadTask create(Function1<? super DownloadRequestBuilder, Unit> function1) {
        DownloadRequestBuilder builder = new DownloadRequestBuilder();
        function1.invoke(builder);
        return new DownloadTask(builder, (byte) 0);
    }
}
