package app.feed;

import android.net.Uri;

/**
 * Edits a url: its host and its query parameters. A parameter set here replaces every earlier
 * value of that name; the others keep their order.
 */
public final class UrlBuilder {
    private Uri uri;

    public UrlBuilder(Uri uri) {
        this.uri = uri;
    }

    public UrlBuilder(String url) {
        this(Uri.parse(url));
    }

    public UrlBuilder host(String host) {
        String port = uri.getPort() == -1 ? "" : ":" + uri.getPort();
        uri = uri.buildUpon().encodedAuthority(host + port).build();
        return this;
    }

    public UrlBuilder remove(String name) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                for (String value : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, value);
                }
            }
        }
        uri = builder.build();
        return this;
    }

    public UrlBuilder setQueryParameter(String name, String value) {
        remove(name);
        uri = uri.buildUpon().appendQueryParameter(name, value).build();
        return this;
    }

    public UrlBuilder set(String name, String value) {
        return setQueryParameter(name, value);
    }

    public Uri build() {
        return uri;
    }
}
