package app.feed;

import android.net.Uri;

import org.json.JSONArray;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** A loaded page resource: where it came from, its file, the container it was loaded for. */
public class ResourceResult {
    public final Uri uri;
    public final boolean flag;
    public final String text;
    public final long value;
    public ResourceSource source;
    public String filePath;
    public String containerId;
    public String containerTag;
    /** A response the service built already, served as is when present. */
    public android.webkit.WebResourceResponse webResourceResponse;
    /** Whether the file is on disk or in the app's assets. */
    public CacheType resourceFrom;
    /** Which fetcher produced the resource, or null. */
    public ResourceSourceInfo sourceInfo;
    /** The steps of the load, logged when it ends. */
    public final JSONArray loadTrace = new JSONArray();

    /** The byte argument is ignored. */
    public ResourceResult(Uri uri, boolean flag, String text, long value, byte b) {
        this.uri = uri;
        this.flag = flag;
        this.text = text;
        this.value = value;
    }

    /** The resource's file as a stream, or null when it has no file. */
    public InputStream openStream() throws FileNotFoundException {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        }
        return new FileInputStream(filePath);
    }
}
