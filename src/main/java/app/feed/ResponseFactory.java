package app.feed;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.InputStream;

/**
 * Builds the WebResourceResponse for a resource fetched for a hybrid web page (HybridWebViewClient
 * serves builtin assets through it): the file extension, its MIME type and the response itself.
 */
public final class ResponseFactory {
    private ResponseFactory() {
    }

    /**
     * The text after the last dot of the path's file name, or "" without one; lowerCase gives it
     * in lower case.
     */
    public static String getExtension(String path, boolean lowerCase) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String extension = name.substring(dot + 1);
        return lowerCase ? extension.toLowerCase() : extension;
    }

    /** The MIME type of the extension; null when it is not known. */
    public static String mimeTypeFor(String extension) {
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * A response over the stream of a fetched file, typed by the file's extension; the request it
     * was fetched for does not change the response.
     */
    public static WebResourceResponse createResponseForFile(String filePath, InputStream inputStream, FetchRequestParams request) {
        String mimeType = mimeTypeFor(getExtension(filePath, true));
        return createResponse(mimeType != null ? mimeType : "", "", inputStream);
    }

    /** A response over the stream; null without a stream. */
    public static WebResourceResponse createResponse(String mimeType, String encoding, InputStream inputStream) {
        return ResourceStreams.createResponse(mimeType, encoding, inputStream);
    }
}
