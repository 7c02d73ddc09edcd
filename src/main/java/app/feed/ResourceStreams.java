package app.feed;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the WebResourceResponse a hybrid web page is served from a locally loaded resource
 * (HybridWebViewClient: a disk file or an asset stream), with the MIME type taken from the file
 * name.
 */
public final class ResourceStreams {
    private ResourceStreams() {
    }

    /** The MIME type for the path's extension; "" when the extension is not known. */
    public static String getMimeType(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return "";
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return mimeType != null ? mimeType : "";
    }

    /** A response over the stream; null without a stream. */
    public static WebResourceResponse createResponse(String mimeType, String encoding, InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        return new WebResourceResponse(mimeType, encoding, inputStream);
    }

    /** A response over the file at path; null when there is no readable file there. */
    public static WebResourceResponse fromFile(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return createResponse(getMimeType(path), "", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }
}
