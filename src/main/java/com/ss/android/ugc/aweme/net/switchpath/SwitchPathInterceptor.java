package com.ss.android.ugc.aweme.net.switchpath;

import app.feed.LayeredConfigManager;
import app.feed.Interceptor;
import app.feed.InterceptorChain;
import app.feed.RequestHolder;
import app.feed.ApiCallResponse;

import common.RequestBuilder2;

/**
 * The first network plugin (NetworkInitTask): moves the two lite paths that have a switch in the
 * settings ("switch_path_comment_list" for /lite/v1/comment/list, "switch_path_relation_like_items"
 * for /lite/v1/relation/like-items) to their /aweme/v1/ form when the switch is 1, the way the
 * notice count picks its /lite/ or /aweme/ path (NoticeCountMode). Other requests, and all of
 * them while the switches are 0 (unset), go on unchanged.
 */
public class SwitchPathInterceptor implements Interceptor {
    public static final String[][] SWITCHED_PATHS = {
            {"/lite/v1/comment/list", "switch_path_comment_list"},
            {"/lite/v1/relation/like-items", "switch_path_relation_like_items"},
    };

    public SwitchPathInterceptor() {
    }

    @Override
    public final ApiCallResponse<?> intercept(InterceptorChain chain) {
        RequestHolder request = chain.request();
        String path = request.getPath();
        if (path != null) {
            for (String[] entry : SWITCHED_PATHS) {
                if (path.startsWith(entry[0]) && LayeredConfigManager.getInt(true, entry[1], 0) == 1) {
                    String url = request.url.replaceFirst(entry[0], "/aweme/v1/" + entry[0].substring("/lite/v1/".length()));
                    request = new RequestBuilder2(request).setUrl(url).build();
                    break;
                }
            }
        }
        return chain.proceed(request);
    }
}
