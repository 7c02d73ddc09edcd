/*
 * ResourceResult subtype that describes a local resource request: access key, bundle name, preload
 * and sync flags, and a file suffix. It wraps streams opened by the parent, so callers get a
 * ResourceInputStream tied to this request.
 */
package app.feed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class LocalResourceRequest extends ResourceResult {
    public String accessKey;
    public String bundleName;
    public boolean isPreload;
    public boolean isSync;
    public String fileSuffix = "";

    @Override
    public final InputStream openStream() throws FileNotFoundException {
        // A null stream from the parent passes through as null, and a stream that is already
        // wrapped is returned as is to avoid wrapping it twice.
        InputStream inputStream = super.openStream();
        if (inputStream == null) {
            return null;
        }
        if (inputStream instanceof ResourceInputStream) {
            return inputStream;
        }
        return new ResourceInputStream(this, inputStream);
    }

    public LocalResourceRequest(Uri uri, boolean flag, String str, long value, int defaultsMask) {
        // defaultsMask bits replace arguments with defaults: 64 forces the flag to true, 512 makes
        // the string empty, and 1024 makes the value 0. For example, a mask of 1600 (1024+512+64)
        // ignores all three passed values.
        super(uri, (defaultsMask & 64) != 0 ? true : flag, (defaultsMask & 512) != 0 ? "" : str, (defaultsMask & 1024) != 0 ? 0 : value, (byte) 0);
    }
}
