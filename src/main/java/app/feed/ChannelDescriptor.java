package app.feed;

import android.text.TextUtils;

import feed.GeckoResourceInfo;

/** Names the resource a channel request asks for, as the key of the language memory cache. */
public final class ChannelDescriptor {

    /**
     * The package access key (group), channel and file of the request joined by "/", or null when
     * the request names no channel or file.
     */
    public static String getFileName(GeckoChannel request) {
        GeckoResourceInfo params = request.resourceParams;
        if (params == null || TextUtils.isEmpty(params.channelName) || TextUtils.isEmpty(params.accessKey)) {
            return null;
        }
        String group = params.group == null ? "" : params.group;
        return group + "/" + params.channelName + "/" + params.accessKey;
    }
}
