/*
 * Retry step that tries a package's URLs in turn. Each attempt takes the next entry of urlList,
 * and only network or server errors retry while URLs remain.
 */
package app.feed;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;

public class UrlRetryTask extends PipelineRetryTask {

    /**
     * Index of the next URL. With two URLs, the first attempt uses 0 and a network error retries
     * with 1. A second failure stops the retries, since the index is then 2, the list size.
     */
    public int urlIndex;

    @Override
    public final Object getOutput() {
        UpdatePackage pkg = (UpdatePackage) input2;
        String url = pkg.getPackage().urlList.get(urlIndex++);
        return new Pair<>(Uri.parse(url), pkg);
    }

    @Override
    public final boolean shouldRetry(Throwable e) {
        boolean retryable = e instanceof NetworkException || e instanceof ServerException;
        if (!retryable) {
            return false;
        }
        List<String> urlList = ((UpdatePackage) input2).getPackage().urlList;
        return urlIndex < urlList.size();
    }
}
