package app.feed

/**
 * Feed Cookie 管理单例
 * 负责 Feed 接口 URL 的构建以及 Cookie 的本地缓存持久化。
 */
object FeedCookieStore {

    /** Feed 请求 URL */
    @JvmField
    val feedUrl: String = ApiConfig.apiHost + if (FollowFeedUrlMatcher.getFypValue()) "/lite/v2/feed/fyp/" else "/aweme/v1/feed/"

    /** 懒加载的 feed URL，用于校验缓存的 cookie */
    val feedUrlLazy: LazyValue<String> = LazyFactory.create<String> { feedUrl }

    /** 获取 Lazy 包装的 feedUrl */
    @JvmStatic
    fun getFeedUrl(): String = feedUrlLazy.value as String

    /**
     * 将 Feed Cookie 保存到本地缓存
     * Cookie 随 url 一起存储，用于后续判断是否有效。
     */
    @JvmStatic
    fun saveFeedCookie(feedUrl: String?, cookie: String?) {
        // The URL is stored beside the cookie so a cookie saved under a different feed URL is not
        // reused.
        FeedCacheStore.getKeva().storeString("key_cookie_feed_url", feedUrl)
        FeedCacheStore.getKeva().storeString("key_cookie_feed", cookie)
    }

    /**
     * 从本地缓存获取有效的 Feed Cookie
     * 当 Cookie 缓存功能启用且缓存命中时返回，否则返回 null。
     */
    @JvmStatic
    fun getFeedCookieIfValid(): String? {
        return if (FeedCookieCacheOpt.isFeedCookieCacheEnabled()) readCachedFeedCookie() else null
    }

    /** 读取本地缓存中的 cookie（URL 相同时有效） */
    @JvmStatic
    fun readCachedFeedCookie(): String? {
        val savedUrl = FeedCacheStore.getKeva().getString("key_cookie_feed_url", "")
        // The saved URL is compared with the lazy getFeedUrl() value, not the feedUrl field.
        return if (savedUrl == getFeedUrl()) FeedCacheStore.getKeva().getString("key_cookie_feed", "") else null
    }

    /**
     * 构建优先使用缓存的 FeedRequest（可选）
     */
    @JvmStatic
    fun getFeedRequestIfEnabled(): FeedRequest? {
        if (!FeedCookieCacheOpt.isFeedCookieCacheEnabled()) return null
        // Only a null result stops here; any non-null cookie, including the getString default,
        // goes on to build the request.
        getFeedCookieIfValid() ?: return null
        return buildFeedRequest()
    }

    /** 构建缓存优先的 FeedRequest */
    @JvmStatic
    fun buildFeedRequest(): FeedRequest = FeedRequest().apply {
        cacheFirst = true
        useFeedCookie = true
    }
}
