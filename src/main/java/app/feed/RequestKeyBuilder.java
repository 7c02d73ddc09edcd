package app.feed;

import android.net.Uri;

/**
 * Edits the query of a RequestKey's url. Setting a parameter replaces every earlier value of that
 * name; toString gives the edited url.
 */
public final class RequestKeyBuilder {
    private final UrlBuilder builder;

    public RequestKeyBuilder(Uri uri) {
        this.builder = new UrlBuilder(uri);
    }

    public RequestKeyBuilder setParam(String name, String value) {
        builder.setQueryParameter(name, value);
        return this;
    }

    public RequestKeyBuilder put(String name, String value) {
        return setParam(name, value);
    }

    public RequestKeyBuilder addParam(String name, String value) {
        return setParam(name, value);
    }

    public RequestKey build() {
        return RequestKey.parse(toString());
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }
}
