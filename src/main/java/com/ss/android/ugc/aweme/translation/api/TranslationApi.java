/*
 * Declares translation endpoints as an annotated service interface, and getApi builds its
 * implementation from the shared factory bound to ApiUrls.BASE_URL. The three POST calls send
 * their arguments as encoded query fields. getTranslation is a GET with plain query params.
 */
package com.ss.android.ugc.aweme.translation.api;

import app.feed.ApiCall;
import app.feed.ApiUrls;
import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TranslationResponse;
import app.feed.TranslationResult;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;

public final class TranslationApi {
    /**
     * Set once in the static initializer. getApi builds from it on every call and does not cache
     * the result.
     */
    public static IRetrofitFactory retrofitFactory;

    static {
        retrofitFactory = RetrofitFactory.getInstance();
    }

    public static TranslationApi.RealApi getApi() {
        return retrofitFactory.createBuilder(ApiUrls.BASE_URL).create(TranslationApi.RealApi.class);
    }

    public interface RealApi {
        @PostRequest
        @RequestUrl("/aweme/v1/contents/translation/")
        ApiCall<Object> getMultiTranslation(@EncodedQuery("trg_lang") String targetLang, @EncodedQuery("translation_info") String translationInfo, @Query("scene") int scene);

        @PostRequest
        @RequestUrl("/aweme/v1/translation/description/")
        ApiCall<TranslationResponse> getDescriptionTranslation(@EncodedQuery("item_id") String itemId, @EncodedQuery("target_lang") String targetLang);

        @PostRequest
        @RequestUrl("/aweme/v1/translation/title/")
        ApiCall<TranslationResponse> getTitleTranslation(@EncodedQuery("item_id") String itemId, @EncodedQuery("target_lang") String targetLang);

        /**
         * Source and target languages, group id and scene travel as query params beside the text
         * to translate.
         */
        @GetRequest("/aweme/v1/content/translation/")
        ApiCall<TranslationResult> getTranslation(@Query("content") String content, @Query("src_lang") String srcLang, @Query("trg_lang") String trgLang, @Query("group_id") String groupId, @Query("scene") int scene);
    }
}
