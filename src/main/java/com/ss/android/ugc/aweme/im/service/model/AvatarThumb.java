/*
 * Holds an avatar as a uri string plus a list of URL strings, with plain getters and setters that
 * store values as given and do no checks, so either field may be null.
 */
package com.ss.android.ugc.aweme.im.service.model;

import app.feed.UrlListParser;

import java.util.List;
import java.util.Map;

public final class AvatarThumb {
    public static final UrlListParser Companion = new UrlListParser((byte) 0);
    public String uri;
    public List<String> url_list;

    /**
     * Delegates straight to the static UrlListParser.parseUrlList and returns its map; the
     * Companion instance is not used here.
     */
    public static final Map<String, Object> toMutableMap(String s) {
        return UrlListParser.parseUrlList(s);
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final List<String> getUrl_list() {
        return this.url_list;
    }

    public final void setUrl_list(List<String> url_list) {
        this.url_list = url_list;
    }
}
