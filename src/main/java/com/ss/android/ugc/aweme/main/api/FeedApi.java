/*
 * Declares HTTP endpoints for feed pages, item lists, likes, follows, search and top-feed ads as
 * an annotated interface. On each method, the annotations give a path and map every argument to a
 * query value, header, field map, body or tag. Nothing here has an implementation, so argument
 * position is the only link between a caller's values and the parameter names. Several endpoints
 * come in near-twin pairs whose parameter lists must stay aligned. Most methods return a
 * TaskExecutor of a parsed model; the two stream variants return an ApiCall of ResponseBody.
 */
package com.ss.android.ugc.aweme.main.api;

import app.feed.Body;
import app.feed.CacheApiResponse;
import app.feed.ApiCall;
import app.feed.DiggResponse;
import app.feed.EncodedQuery;
import app.feed.FieldMap;
import app.feed.GetRequest;
import app.feed.RequestHeader;
import app.feed.MarketplaceEnableResponse;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RecRequestBody;
import app.feed.RepostDataResponse;
import app.feed.RequestUrl;
import app.feed.ResponseBody;
import app.feed.Retry;
import app.feed.Streaming;
import app.feed.Tag;
import app.feed.TaskExecutor;
import app.feed.CursorAwemeListResponse;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMix;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.discover.SearchMixFeedList;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedDetail;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.TopFeedItemList;
import com.ss.android.ugc.aweme.main.model.BatchDetailList;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.Map;

/**
 * Many adjacent parameters share a type such as String or int, so reordering or swapping them
 * still compiles but silently changes what existing calls send; check names against positions when
 * editing a signature or a call.
 */
public interface FeedApi {
  /**
   * Shares its path and field-map argument with diggItem; the two differ only in the type the
   * result is parsed into, DiggResponse here and BaseResponse there.
   */
  @GetRequest(value = "/lite/v2/item/digg/") TaskExecutor<DiggResponse> diggItem2(
      @FieldMap Map<String, String> fields);

  /**
   * feed_style is the only boxed query parameter, so it alone can be null; the five primitives
   * (type, the two cursors, count and use_chunk) always carry a value, zero included.
   */
  @GetRequest(value = "/aweme/v1/feed/initial/") @Retry(value = 2) TaskExecutor<FeedItemList> fetchInitialFeed(
      @Query(value = "type") int type, @Query(value = "max_cursor") long maxCursor,
      @Query(value = "min_cursor") long minCursor, @Query(value = "count") int count,
      @Query(value = "feed_style") Integer feedStyle, @Tag Object tag,
      @Query(value = "use_chunk") int useChunk);

  /**
   * Takes the same sp to is_debug arguments, in the same order, as fetchTopFeedAds, plus a
   * trailing body of type JsonObject. Keep the two lists in step when either changes.
   */
  @RequestUrl(value = "/api/ad/topfeed/calibrate/v1/") TaskExecutor<CacheApiResponse> caliTopFeed(
      @Query(value = "sp") int sp, @Query(value = "type") int type,
      @Query(value = "pull_type") int pullType, @Query(value = "gaid") String gaid,
      @Query(value = "ad_user_agent") String adUserAgent, @Query(value = "cmpl_enc") String cmplEnc,
      @Query(value = "mcc_mnc") String mccMnc, @Tag Object tag,
      @RequestHeader(value = "Cookie") String cookie, @Query(value = "update_version_code") String updateVersionCode,
      @Query(value = "sim_region") String simRegion, @Query(value = "user_id") String userId,
      @Query(value = "user_mode") Integer userMode, @Query(value = "client_extra_params") String clientExtraParams,
      @Query(value = "is_debug") Boolean isDebug, @Body JsonObject body);

  /**
   * Same path and arguments as fetchInitialFeed plus union_version. It returns the raw
   * ResponseBody in a ApiCall instead of a parsed FeedItemList in a TaskExecutor.
   */
  @Streaming @GetRequest(value = "/aweme/v1/feed/initial/") @Retry(value = 2)
  ApiCall<ResponseBody> fetchInitialFeedStream(@Query(value = "type") int type,
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor,
      @Query(value = "count") int count, @Query(value = "feed_style") Integer feedStyle, @Tag Object tag,
      @Query(value = "union_version") String unionVersion, @Query(value = "use_chunk") int useChunk);

  /**
   * Takes exactly the parameter list of fetchInitialFeedStream, with the same names, types and
   * order, but targets a different path, so a caller can switch between the two without changing
   * its arguments.
   */
  @Streaming @GetRequest(value = "/lite/v2/feed/initial/v2/") @Retry(value = 2)
  ApiCall<ResponseBody> fetchInitialFeedStreamV2(@Query(value = "type") int type,
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor,
      @Query(value = "count") int count, @Query(value = "feed_style") Integer feedStyle, @Tag Object tag,
      @Query(value = "union_version") String unionVersion, @Query(value = "use_chunk") int useChunk);

  /**
   * The field map is passed whole, so which digg fields are sent is decided entirely by the
   * caller's map.
   */
  @GetRequest(value = "/lite/v2/item/digg/") TaskExecutor<BaseResponse> diggItem(@FieldMap Map<String, String> fields);

  /**
   * Besides query values it sends two headers, Cookie and same-feed-id, plus a tag. Boxed
   * parameters such as ad_personality_mode, top_view_aid or cached_item_num may be null, while
   * primitives such as volume, filter_warn and brand_ad_action_type always carry a value.
   */
  @GetRequest(value = "/aweme/v1/feed/") @Retry(value = 2)
  TaskExecutor<FeedItemList> fetchRecommendFeed(@Query(value = "sp") int sp, @Query(value = "type") int type,
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor,
      @Query(value = "count") int count, @Query(value = "feed_style") Integer feedStyle,
      @Query(value = "aweme_id") String awemeId, @Query(value = "volume") double volume,
      @Query(value = "pull_type") int pullType, @Query(value = "req_from") String reqFrom,
      @Query(value = "gaid") String gaid, @Query(value = "aweme_ids") String awemeIds,
      @Query(value = "push_params") String pushParams, @Query(value = "ad_user_agent") String adUserAgent,
      @Query(value = "filter_warn") int filterWarn, @Query(value = "ad_personality_mode") Integer adPersonalityMode,
      @Query(value = "address_book_access") Integer addressBookAccess, @Query(value = "top_view_cid") String topViewCid,
      @Query(value = "top_view_aid") Long topViewAid, @Query(value = "local_cache") String localCache,
      @Query(value = "local_cache_type") String localCacheType, @Query(value = "preload_aweme_ids") String preloadAwemeIds,
      @Query(value = "interest_list") String interestList, @Query(value = "cached_item_num") Integer cachedItemNum,
      @Query(value = "last_ad_show_interval") Long lastAdShowInterval, @Query(value = "real_time_actions") String realTimeActions,
      @Query(value = "vpa_content_choice") Integer vpaContentChoice, @Query(value = "sound_output_device") Integer soundOutputDevice,
      @Query(value = "cmpl_enc") String cmplEnc, @Query(value = "mcc_mnc") String mccMnc,
      @Query(value = "is_live_ready") Integer isLiveReady, @Query(value = "session_info") String sessionInfo,
      @Tag Object tag, @RequestHeader(value = "Cookie") String cookie, @Query(value = "feed_id") String feedId,
      @Query(value = "splitting") String splitting, @Query(value = "brand_ad_action_type") int brandAdActionType,
      @RequestHeader(value = "same-feed-id") String sameFeedId);

  @RequestUrl(value = "/aweme/v1/feed/") @Retry(value = 2)
  TaskExecutor<FeedItemList> fetchRecommendFeedWithRec(@Query(value = "sp") int sp, @Query(value = "type") int type,
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor, @Query(value = "count") int count,
      @Query(value = "feed_style") Integer feedStyle, @Query(value = "aweme_id") String awemeId, @Query(value = "volume") double volume,
      @Query(value = "pull_type") int pullType, @Query(value = "req_from") String reqFrom, @Query(value = "gaid") String gaid,
      @Query(value = "aweme_ids") String awemeIds, @Query(value = "push_params") String pushParams,
      @Query(value = "ad_user_agent") String adUserAgent, @Query(value = "filter_warn") int filterWarn,
      @Query(value = "ad_personality_mode") Integer adPersonalityMode, @Query(value = "address_book_access") Integer addressBookAccess,
      @Query(value = "top_view_cid") String topViewCid, @Query(value = "top_view_aid") Long topViewAid,
      @Query(value = "local_cache") String localCache, @Query(value = "local_cache_type") String localCacheType,
      @Query(value = "preload_aweme_ids") String preloadAwemeIds, @Query(value = "interest_list") String interestList,
      @Query(value = "cached_item_num") Integer cachedItemNum, @Query(value = "last_ad_show_interval") Long lastAdShowInterval,
      @Query(value = "real_time_actions") String realTimeActions, @Query(value = "vpa_content_choice") Integer vpaContentChoice,
      @Query(value = "sound_output_device") Integer soundOutputDevice, @Query(value = "cmpl_enc") String cmplEnc,
      @Query(value = "mcc_mnc") String mccMnc, @Query(value = "is_live_ready") Integer isLiveReady,
      @Query(value = "session_info") String sessionInfo, @Tag Object tag, @RequestHeader(value = "Cookie") String cookie,
      @Query(value = "feed_id") String feedId, @Query(value = "splitting") String splitting,
      @Body RecRequestBody recRequestBody, @Query(value = "brand_ad_action_type") int brandAdActionType,
      @RequestHeader(value = "same-feed-id") String sameFeedId);

  /**
   * Keeps the fetchRecommendFeed order but drops local_cache_type, is_live_ready, feed_id,
   * splitting, brand_ad_action_type and the same-feed-id header. The remaining parameters keep
   * their relative order, yet an argument list built for one will not fit the other.
   */
  @GetRequest(value = "/lite/v2/following/feed/") @Retry(value = 2)
  TaskExecutor<FeedItemList> fetchRecommendFollow(@Query(value = "sp") int sp, @Query(value = "type") int type,
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor, @Query(value = "count") int count,
      @Query(value = "feed_style") Integer feedStyle, @Query(value = "aweme_id") String awemeId,
      @Query(value = "volume") double volume, @Query(value = "pull_type") int pullType,
      @Query(value = "req_from") String reqFrom, @Query(value = "gaid") String gaid,
      @Query(value = "aweme_ids") String awemeIds, @Query(value = "push_params") String pushParams,
      @Query(value = "ad_user_agent") String adUserAgent, @Query(value = "filter_warn") int filterWarn,
      @Query(value = "ad_personality_mode") Integer adPersonalityMode, @Query(value = "address_book_access") Integer addressBookAccess,
      @Query(value = "top_view_cid") String topViewCid, @Query(value = "top_view_aid") Long topViewAid,
      @Query(value = "local_cache") String localCache, @Query(value = "preload_aweme_ids") String preloadAwemeIds,
      @Query(value = "interest_list") String interestList, @Query(value = "cached_item_num") Integer cachedItemNum,
      @Query(value = "last_ad_show_interval") Long lastAdShowInterval, @Query(value = "real_time_actions") String realTimeActions,
      @Query(value = "vpa_content_choice") Integer vpaContentChoice, @Query(value = "sound_output_device") Integer soundOutputDevice,
      @Query(value = "cmpl_enc") String cmplEnc, @Query(value = "mcc_mnc") String mccMnc,
      @Query(value = "session_info") String sessionInfo, @Tag Object tag, @RequestHeader(value = "Cookie") String cookie);

  /**
   * Pages with one cursor instead of a max/min pair and sends no tag or Cookie header. Unlike the
   * other feed reads, volume is a boxed Double here and may be null. Only cursor, level, count and
   * pull_type are primitives; every other value is boxed or a String.
   */
  @GetRequest(value = "/aweme/v2/follow/feed/") @Retry(value = 2)
  TaskExecutor<FeedItemList> fetchRecommendFollowV2(@Query(value = "cursor") long cursor, @Query(value = "level") int level,
      @Query(value = "count") int count, @Query(value = "pull_type") int pullType, @Query(value = "enter_time") Long enterTime,
      @Query(value = "refresh_index") Integer refreshIndex, @Query(value = "filter_strategy") Integer filterStrategy,
      @Query(value = "notice_is_display_live") Integer noticeIsDisplayLive, @Query(value = "aweme_id") String awemeId,
      @Query(value = "aweme_ids") String awemeIds, @Query(value = "feed_style") Integer feedStyle,
      @Query(value = "volume") Double volume, @Query(value = "preload") Integer preload,
      @Query(value = "card_insert") Integer cardInsert, @Query(value = "follow_count") Integer followCount);

  /**
   * Returns a TopFeedItemList, whereas caliTopFeed returns a CacheApiResponse. user_mode and
   * is_debug are boxed and may be null; sp, type and pull_type are primitives and always sent.
   */
  @GetRequest(value = "/api/ad/topfeed/preload/v1/") TaskExecutor<TopFeedItemList> fetchTopFeedAds(
      @Query(value = "sp") int sp, @Query(value = "type") int type,
      @Query(value = "pull_type") int pullType, @Query(value = "gaid") String gaid,
      @Query(value = "ad_user_agent") String adUserAgent, @Query(value = "cmpl_enc") String cmplEnc,
      @Query(value = "mcc_mnc") String mccMnc, @Tag Object tag,
      @RequestHeader(value = "Cookie") String cookie, @Query(value = "update_version_code") String updateVersionCode,
      @Query(value = "sim_region") String simRegion, @Query(value = "user_id") String userId,
      @Query(value = "user_mode") Integer userMode, @Query(value = "client_extra_params") String clientExtraParams,
      @Query(value = "is_debug") Boolean isDebug);

  /**
   * Every paging and filter input is a primitive, so each of the four trailing counters and flags
   * is always sent and a caller must supply a value, zero included. user_id is the only value that
   * can be null.
   */
  @GetRequest(value = "/lite/v1/relation/like-items") TaskExecutor<FeedItemList> fetchUserLikeItems(
      @Query(value = "user_id") String userId, @Query(value = "max_cursor") long maxCursor,
      @Query(value = "min_cursor") long minCursor, @Query(value = "count") int count,
      @Query(value = "invalid_item_count") int invalidItemCount, @Query(value = "is_hiding_invalid_item") int isHidingInvalidItem,
      @Query(value = "hotsoon_filtered_count") int hotsoonFilteredCount,
      @Query(value = "hotsoon_has_more") int hotsoonHasMore);

  /**
   * Takes no user identifier, unlike the like-items and public-items reads; only the cursor pair
   * and count vary between calls.
   */
  @GetRequest(value = "/lite/v2/private/item/list/") TaskExecutor<FeedItemList> fetchUserPrivateItems(
      @Query(value = "max_cursor") long maxCursor, @Query(value = "min_cursor") long minCursor,
      @Query(value = "count") int count);

  /**
   * Carries two cursor values, max_cursor and cursor, and two adjacent String user identifiers,
   * sec_user_id and user_id; swapping the ids still compiles. filter_private is an int and always
   * sent.
   */
  @GetRequest(value = "/lite/v2/public/item/list/") TaskExecutor<FeedItemList> fetchUserPublicItems(
      @Query(value = "source") int source, @Query(value = "max_cursor") long maxCursor,
      @Query(value = "cursor") long cursor, @Query(value = "sec_user_id") String secUserId,
      @Query(value = "user_id") String userId, @Query(value = "count") int count,
      @Query(value = "filter_private") int filterPrivate);

  /**
   * The path string itself already holds the lite_flow_schedule=new query value, which no argument
   * can change; every other value comes from the caller's field map.
   */
  @RequestUrl(value = "/lite/v2/relation/follow/?lite_flow_schedule=new") TaskExecutor<FollowStatus> follow(
      @FieldMap Map<String, String> fields);

  /**
   * Count comes before cursor here and in getCollectMarketplaceAweme, the reverse of the other
   * cursor reads in this interface.
   */
  @GetRequest(value = "/lite/v2/aweme/collection/list/") TaskExecutor<FeedItemList> getCollectAweme(
      @Query(value = "count") int count,
      @Query(value = "cursor") long cursor);

  @GetRequest(value = "/lite/v2/marketplace/collection/list/") TaskExecutor<FeedItemList> getCollectMarketplaceAweme(
      @Query(value = "count") int count,
      @Query(value = "cursor") long cursor);

  /**
   * Takes no arguments, so every call declares the same request.
   */
  @GetRequest(value = "/lite/v2/marketplace/enable/") TaskExecutor<MarketplaceEnableResponse> getMarketplaceEnable();

  /**
   * item_ids and upvote_reasons each travel as a single String, so several values must already be
   * combined by the caller. upvote_scene and scene are separate ints and always sent.
   */
  @GetRequest(value = "/tiktok/v1/upvote/batch_list") TaskExecutor<RepostDataResponse> getRepostData(
      @Query(value = "item_ids") String itemIds,
      @Query(value = "upvote_reasons") String upvoteReasons,
      @Query(value = "upvote_scene") int upvoteScene,
      @Query(value = "scene") int scene,
      @Query(value = "insert_map_uid") String insertMapUid);

  /**
   * queryBatchAweme takes the same three parameters, with aweme_ids in place of aweme_id, but
   * sends them as encoded values on a POST and returns BatchDetailList instead of FeedDetail.
   */
  @GetRequest(value = "/aweme/v1/aweme/detail/") TaskExecutor<FeedDetail> queryAweme(
      @Query(value = "aweme_id") String awemeId,
      @Query(value = "origin_type") String originType,
      @Query(value = "request_source") int requestSource);

  @PostRequest @RequestUrl(value = "/tiktok/v1/videos/detail/") TaskExecutor<BatchDetailList> queryBatchAweme(
      @EncodedQuery(value = "aweme_ids") String awemeIds, @EncodedQuery(value = "origin_type") String originType,
      @EncodedQuery(value = "request_source") int requestSource);

  /**
   * After ch_id, cursor, count and type follow in the same order as the other
   * CursorAwemeListResponse reads, then query_type. Every value except ch_id is a primitive.
   */
  @GetRequest(value = "/lite/v2/challenge/aweme/") TaskExecutor<CursorAwemeListResponse> queryChallengeAwemeList(
      @Query(value = "ch_id") String chId, @Query(value = "cursor") long cursor, @Query(value = "count") int count,
      @Query(value = "type") int type, @Query(value = "query_type") int queryType);

  /**
   * Has no identifier parameter, unlike the challenge, music and sticker reads. All four
   * CursorAwemeListResponse reads share the cursor, count, type sequence.
   */
  @GetRequest(value = "/lite/v2/marketplace/list/") TaskExecutor<CursorAwemeListResponse> queryMarketplaceAwemeList(
      @Query(value = "cursor") long cursor, @Query(value = "count") int count, @Query(value = "type") int type);

  /**
   * Matches the challenge read without query_type: music_id, then cursor, count and type.
   */
  @GetRequest(value = "/lite/v2/music/aweme/") TaskExecutor<CursorAwemeListResponse> queryMusicAwemeList(
      @Query(value = "music_id") String musicId,
      @Query(value = "cursor") long cursor,
      @Query(value = "count") int count,
      @Query(value = "type") int type);

  /**
   * Adds pull_type after type. This path lives under /aweme/v1, while the challenge, marketplace
   * and music list reads use /lite/v2.
   */
  @GetRequest(value = "/aweme/v1/sticker/aweme/") TaskExecutor<CursorAwemeListResponse> queryStickerAwemeList(
      @Query(value = "sticker_id") String stickerId,
      @Query(value = "cursor") long cursor,
      @Query(value = "count") int count,
      @Query(value = "type") int type,
      @Query(value = "pull_type") int pullType);

  /**
   * Shares keyword through sort_type with searchVideoList except for its source parameter, and
   * adds backtrace at the end. It returns SearchMixFeedList rather than SearchMix. The six filter
   * values are boxed Integers and may be null.
   */
  @PostRequest @RequestUrl(value = "/aweme/v1/general/search/single/") TaskExecutor<SearchMixFeedList> searchMTMixFeedList(
      @EncodedQuery(value = "keyword") String keyword, @EncodedQuery(value = "offset") long offset,
      @EncodedQuery(value = "count") int count, @EncodedQuery(value = "search_source") String searchSource,
      @EncodedQuery(value = "search_id") String searchId, @EncodedQuery(value = "last_search_id") String lastSearchId,
      @EncodedQuery(value = "query_correct_type") int queryCorrectType, @EncodedQuery(value = "enter_from") String enterFrom,
      @EncodedQuery(value = "is_filter_search") Integer isFilterSearch,
      @EncodedQuery(value = "publish_time") Integer publishTime, @EncodedQuery(value = "is_liked") Integer isLiked,
      @EncodedQuery(value = "is_watched") Integer isWatched, @EncodedQuery(value = "filter_by") Integer filterBy,
      @EncodedQuery(value = "sort_type") Integer sortType, @EncodedQuery(value = "backtrace") String backtrace);

  /**
   * Pages with cursor and last_create_time, two adjacent longs, so swapping them still compiles.
   */
  @PostRequest @RequestUrl(value = "/aweme/v1/search/loadmore/") TaskExecutor<SearchMixFeedList> searchUserVideoList(
      @EncodedQuery(value = "keyword") String keyword,
      @EncodedQuery(value = "count") int count, @EncodedQuery(value = "id") String id,
      @EncodedQuery(value = "cursor") long cursor, @EncodedQuery(value = "last_create_time") long lastCreateTime,
      @EncodedQuery(value = "type") int type);

  /**
   * source and search_source are adjacent Strings, so swapping them still compiles against the
   * wrong names.
   */
  @PostRequest @RequestUrl(value = "/aweme/v1/search/item/") TaskExecutor<SearchMix> searchVideoList(
      @EncodedQuery(value = "keyword") String keyword, @EncodedQuery(value = "offset") long offset,
      @EncodedQuery(value = "count") int count, @EncodedQuery(value = "source") String source,
      @EncodedQuery(value = "search_source") String searchSource, @EncodedQuery(value = "search_id") String searchId,
      @EncodedQuery(value = "last_search_id") String lastSearchId, @EncodedQuery(value = "query_correct_type") int queryCorrectType,
      @EncodedQuery(value = "enter_from") String enterFrom, @EncodedQuery(value = "is_filter_search") Integer isFilterSearch,
      @EncodedQuery(value = "publish_time") Integer publishTime, @EncodedQuery(value = "is_liked") Integer isLiked,
      @EncodedQuery(value = "is_watched") Integer isWatched, @EncodedQuery(value = "filter_by") Integer filterBy,
      @EncodedQuery(value = "sort_type") Integer sortType);
}
