/*
 * Success callback for the resource-service lang load. Given the resolved ResourceResult, it
 * schedules a read of lang.json from that result's file path and reports the text as a FetchResult
 * success. The read is passed to TaskExecutor.execute rather than run inline in invoke.
 * readLangFile does the file work and can also be called directly.
 */
package app.feed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class LocalLangFileLoader extends LambdaBase implements Function1 {
    public FetchCallback<String> callback;

    public LocalLangFileLoader(FetchCallback<String> fetchCallback) {
        super(1);
        this.callback = fetchCallback;
    }

    // Reads lang.json from the resolved resource directory and hands its text to the callback.
    public static final Unit readLangFile(ResourceResult resourceResult, FetchCallback fetchCallback) throws IOException {
        // filePath is treated as a directory that holds lang.json.
        File file = new File(resourceResult.filePath + File.separator + "/lang.json");
        if (!file.exists()) {
            file = null;
        }
        // When lang.json is absent, the method returns without calling the callback, so no result
        // is delivered for that request.
        if (file == null) {
            return Unit.INSTANCE;
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        Throwable th = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Throwable th2 = null;
            try {
                // The whole file is buffered in memory and decoded as UTF-8 before the callback
                // runs. An exception while copying is rethrown instead of reaching the callback.
                StreamReader.copy(fileInputStream, byteArrayOutputStream);
                fetchCallback.onResult(FetchResult.success(byteArrayOutputStream.toString(Charsets.UTF_8.name())));
            } catch (Throwable inner) {
                th2 = inner;
                throw inner;
            } finally {
                // Each finally hands its stream and any escaping Throwable to closeFinally, so the
                // buffer and then the file stream are closed on both success and failure.
                StreamCloser.closeFinally(byteArrayOutputStream, th2);
            }
        } catch (Throwable outer) {
            th = outer;
            throw outer;
        } finally {
            StreamCloser.closeFinally(fileInputStream, th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        ResourceResult resourceResult = (ResourceResult) obj;
        FetchCallback fetchCallback = this.callback;
        // The fields are copied into locals so the lambda captures the values they hold at this
        // call.
        TaskExecutor.execute(() -> readLangFile(resourceResult, fetchCallback));
        return Unit.INSTANCE;
    }
}
