/*
 * Maps a page key to the request paths that are prefetched for it.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 预加载路径配置，inbox 路径取决于 InboxPreloadSetting。
 */
public final class PrefetchPathConfig {

    /**
     * The map is built once, when the class initializes, so the inbox entry keeps whatever
     * InboxPreloadSetting returned at that moment. A value of 2 picks the path with is_mark_read
     * 0; any other value picks is_mark_read 1. A later change to the setting does not rebuild this
     * map.
     */
    public static final Map<String, List<String>> prefetchPaths = MapUtils.of(
            new Pair<>("aggregation_music", ListFactory.of(
                    "/lite/v2/music/aweme/?cursor=0&count=12&pull_type=0&music_id",
                    "/aweme/v1/music/detail/?music_id&content_language=__language"
            )),
            new Pair<>("aggregation_ch", ListFactory.of(
                    "/lite/v2/challenge/aweme/?cursor=0&count=12&pull_type=0&query_type=0&ch_id&hashtag_name=",
                    "/aweme/v1/challenge/detail/?ch_id&query_type=0&hashtag_name=&content_language=__language"
            )),
            new Pair<>("aggregation_effect", ListFactory.of(
                    "/aweme/v1/sticker/aweme/?cursor=0&count=12&pull_type=0&sticker_id=__sticker_id",
                    "/aweme/v1/sticker/detail/?sticker_ids=__sticker_id"
            )),
            new Pair<>("music_selection", java.util.Collections.singletonList(
                    "/aweme/v1/music/pick/"
            )),
            new Pair<>("inbox", InboxPreloadSetting.getValue() == 2
                    ? java.util.Collections.singletonList("/lite/v2/notice/multi/?group_list=[{\"group\"%3A36,\"min_time\"%3A0,\"max_time\"%3A0,\"count\"%3A10,\"is_mark_read\"%3A0}]")
                    : java.util.Collections.singletonList("/lite/v2/notice/multi/?group_list=[{\"group\"%3A36,\"min_time\"%3A0,\"max_time\"%3A0,\"count\"%3A10,\"is_mark_read\"%3A1}]")),
            new Pair<>("discover", ListFactory.of(
                    "/aweme/v2/category/list/?count=10&cursor=0&content_language=en",
                    "/aweme/v1/find/?banner_tab_type=1"
            )),
            new Pair<>("marketplace", java.util.Collections.singletonList(
                    "/lite/v2/marketplace/list/?cursor=0&count=21&type=0"
            ))
    );
}
