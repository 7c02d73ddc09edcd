package app.feed;

import com.bytedance.ies.ugc.aweme.network.zstd.ZstdDictUpdateTask;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the download request of one zstd dictionary version: its configured url, saved in the
 * dictionary directory under the version's name.
 */
public final class ZstdDictDownloadFunction extends LambdaBase implements Function1 {
    public final ZstdDictUpdateTask task;
    public final ZstdDictUrl dictUrl;
    public final String version;
    public final LazyValue dictDir;

    public ZstdDictDownloadFunction(ZstdDictUpdateTask task, ZstdDictUrl dictUrl, String version, LazyValue dictDir) {
        super(1);
        this.task = task;
        this.dictUrl = dictUrl;
        this.version = version;
        this.dictDir = dictDir;
    }

    @Override
    public Object invoke(Object builderArg) {
        DownloadRequestBuilder builder = (DownloadRequestBuilder) builderArg;
        builder.url = dictUrl.url;
        builder.savePath = ((File) dictDir.getValue()).getAbsolutePath();
        builder.fileName = version;
        return Unit.INSTANCE;
    }
}
