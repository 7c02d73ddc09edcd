/*
 * Thin wrappers that pass a parameter object's fields to MusicNetApi and return its TaskExecutor
 * as is.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.music.recommend.api.MusicNetApi;

/**
 * Network helpers that translate requests into backend calls.
 */
public final class MusicRecommendRequests {
    /**
     * Fetches AI recommended music.
     */
    public static final TaskExecutor<MusicList> fetchRecommendMusic(FetchRecommendMusicParams params) {
        // requestTabsTitle is 1 only when offset is 1 and enterFrom passes the validator. Every
        // other request sends 0.
        int requestTabsTitle = 0;
        if (params.offset == 1 && CharSequenceSearchUtils.validator.isValid(params.enterFrom)) {
            requestTabsTitle = 1;
        }
        return MusicNetApi.getApi().getRecommendMusicListFromAI(
                params.type,
                params.count,
                params.page,
                params.userId,
                params.source,
                params.secUserId,
                params.keyword,
                params.cursor,
                params.enterFrom,
                params.sortType,
                requestTabsTitle,
                params.filter
        );
    }

    /**
     * Loads the recommended favorite music list.
     */
    public static final TaskExecutor<MusicList> fetchFavoriteMusic(FetchFavoriteRecommendMusicParams params) {
        // The page size 12 and the trailing 0 are fixed; only the cursor and sourceTag come from
        // params.
        return MusicNetApi.getApi().getFavoriteRecommendedMusic(params.cursor, 12, params.sourceTag, 0);
    }
}
