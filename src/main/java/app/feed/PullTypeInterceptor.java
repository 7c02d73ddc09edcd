package app.feed;

/** Picks the pull type of a feed request from its url and the pull type asked for. */
public interface PullTypeInterceptor {
    int resolvePullType(String url, int pullType);
}

