package app.feed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Builds a url from a base and query parameters added in order (params and queryParams are one list). */
public final class QueryParamUrlBuilder {
    public final String baseUrl;
    public final List<QueryParam> queryParams = new ArrayList<>();
    public final List<QueryParam> params = queryParams;

    public QueryParamUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public QueryParamUrlBuilder addQueryParam(String name, String value) {
        queryParams.add(new QueryParam(name, value));
        return this;
    }

    public QueryParamUrlBuilder addParam(String name, String value) {
        return addQueryParam(name, value);
    }

    public QueryParamUrlBuilder addParam(String name, int value) {
        return addQueryParam(name, String.valueOf(value));
    }

    public QueryParamUrlBuilder addParam(String name, long value) {
        return addQueryParam(name, String.valueOf(value));
    }

    /** The base url with the parameters, encoded, after its own query if it has one. */
    public String build() {
        if (queryParams.isEmpty()) {
            return baseUrl;
        }
        StringBuilder url = new StringBuilder(baseUrl);
        url.append(baseUrl.indexOf('?') < 0 ? '?' : '&');
        boolean first = true;
        for (QueryParam param : queryParams) {
            if (!first) {
                url.append('&');
            }
            first = false;
            url.append(Uri.encode(param.name)).append('=').append(Uri.encode(param.value));
        }
        return url.toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
