package feed;

import android.net.Uri;

/**
 * Builds the local_file uri a Gecko fetcher resolves (LanguageGeckoFetcher.innerLoadFromGeckoFile):
 * an absolute file path becomes local_file://absolute/path, any other path local_file://relative/path,
 * which the fetcher resolves inside the channel of its group. The relative form is resolved with the
 * group's own access key, so the key is not written into the uri.
 */
public final class GeckoUriBuilder {
    private GeckoUriBuilder() {
    }

    public static String buildPath(String path, String accessKey) {
        String value = path != null ? path : "";
        if (value.startsWith("/")) {
            return "local_file://absolute" + value;
        }
        return "local_file://relative/" + value;
    }

    public static Uri toUri(String path) {
        return Uri.parse(path);
    }
}
