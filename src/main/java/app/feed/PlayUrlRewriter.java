package app.feed;

/** Rewrites a play-API url before it is handed to the player (PlayUrlResolver.buildUrlList). */
public interface PlayUrlRewriter {
    String rewrite(String url);
}
