package app.feed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * A resource HybridResourceFetcher fetched: whether it succeeded, where it was resolved from
 * ("memory", "cdn", "gecko", "builtin", "cdn_cache") and where it first came from, its file and
 * whether it was a cache hit.
 */
public class FetchResponse {
    public boolean isSucceed;
    public String resolvedFrom;
    public String originFrom;
    public String filePath;
    public boolean isCacheHit;
    /** The params the resource was fetched with. */
    public FetchRequestParams request;

    /** The fetched file's content, or null when there is no file or it cannot be opened. */
    public InputStream provideInputStream() {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        }
        try {
            return new FileInputStream(new File(filePath));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** What the resource was requested with: the fetch's params, or null when unknown. */
    public FetchRequestParams requestInfo() {
        return request;
    }

    /** Where a response came from, for the page's template_res_type: its resolvedFrom, or null. */
    public static String getSourceType(FetchResponse response) {
        return response == null ? null : response.resolvedFrom;
    }
}
