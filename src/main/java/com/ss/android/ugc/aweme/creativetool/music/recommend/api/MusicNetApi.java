/*
 * Describes the music recommendation HTTP endpoints as an annotated interface and hands out an
 * implementation through a static holder. Callers go through getApi, which takes the holder's
 * value and casts it to RealMusicNetApi. Each interface method maps its arguments one-to-one onto
 * query parameters of a GET request and returns a TaskExecutor typed with the parsed response. Two
 * of the calls yield a MusicList and one a BaseResponse.
 */
package com.ss.android.ugc.aweme.creativetool.music.recommend.api;

import app.feed.GetRequest;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.MusicList;
import app.feed.Query;
import app.feed.StringTable;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * 音乐推荐的网络请求
 */
public final class MusicNetApi {

    /**
     * Shared by every getApi call and built from a string-table entry; whatever its getValue
     * yields must implement RealMusicNetApi for getApi to work.
     */
    public final static LazyFactoryValue apiHolder = LazyFactory.lazy(StringTable.getEntry(314));

    public static RealMusicNetApi getApi() {
        // The cast is checked only at run time, so a holder value of any other type throws
        // ClassCastException here.
        return (RealMusicNetApi) apiHolder.getValue();
    }

    public interface RealMusicNetApi {
        /**
         * 推荐音乐列表获取
         */
        @GetRequest("/aweme/v1/music/recommend/by/video/")
        TaskExecutor<MusicList> getRecommendMusicListFromAI(@Query("cursor") int cursor,
                                                            @Query("count") int count,
                                                            @Query("from") String from,
                                                            @Query("zip_uri") String zip_uri,
                                                            @Query("music_ailab_ab") String music_ailab_ab,
                                                            @Query("creation_id") String creation_id,
                                                            @Query("micro_app_id") String micro_app_id,
                                                            @Query("video_duration") long video_duration,
                                                            @Query("music_id") String music_id,
                                                            @Query("enable_new_format") int enable_new_format,
                                                            @Query("is_fetching_similar_songs") int is_fetching_similar_songs,
                                                            @Query("is_copyright2") int is_copyright2
        );

        /**
         * 音乐收藏/取消收藏
         */
        @GetRequest("/aweme/v1/music/collect/")
        TaskExecutor<BaseResponse> collectMusic(
                @Query("music_id") String music_id, @Query("action") int action);


        /**
         * 收藏音乐列表获取
         */
        @GetRequest("/lite/v2/user/music/collect/")
        TaskExecutor<MusicList> getFavoriteRecommendedMusic(@Query("cursor") int cursor,
                                                            @Query("count") int count,
                                                            @Query("scene") String params,
                                                            @Query("sound_page_scene") int pageScene
        );
    }
}
