/*
 * Declares request interfaces for zero-rating connection calls: polling by mobile country and
 * network code, fetching the subscriber number, connecting, and uploading entrance actions. Each
 * call returns an ApiCall of its response type, and each method maps its parameters to query
 * parameters through @Query. Three of the interfaces become live clients lazily, each built once
 * on first use from the shared network factory against the configured API host. Four more lazy
 * values come from an indexed table.
 */
package com.tiktok.zero.rating.request;

import app.feed.ApiCall;
import app.feed.RequestFlag;
import app.feed.GetRequest;
import app.feed.NetHeaders;
import app.feed.RequestUrl;
import app.feed.Query;
import app.feed.ZeroRatingConnectResponse;
import app.feed.ZeroRatingFetchMsisdnResponse;
import app.feed.ZeroRatingFrequencyUploadResponse;
import app.feed.ZeroRatingPollingResponse;
import app.feed.LazyFactoryValue;
import app.feed.LazyFactory;
import app.feed.IndexedLazyValueTable;

public final class ZeroRatingApi {

    public interface PollingCommonApi {
        @GetRequest(value = "/tiktok/connection/v1/common_polling/v1")
        ApiCall<ZeroRatingPollingResponse> pollingCommon(@Query(value = "mcc_mnc") String mccMnc);
    }

    public interface FetchMsisdnApi {
        /**
         * These fixed headers go out with every fetch, and withCookie is passed as a request flag
         * rather than as a query parameter.
         */
        @NetHeaders(
                value = {"x-metasec-bypass-ttnet-features: 1", "User-Agent: custom", "X-SS-No-Cookie: true"}
        )
        @GetRequest(value = "/tiktok/v1/fetch_msisdn")
        ApiCall<ZeroRatingFetchMsisdnResponse> fetchMsisdn(@Query(value = "mcc_mnc_hash") String hashedMccMnc, @RequestFlag boolean withCookie);
    }

    public interface ConnectStoreApi {
        /**
         * This interface and FrequencyUploadApi name their path with RequestUrl instead of
         * GetRequest. Their parameter named hashedMccMnc is sent under the plain mcc_mnc key.
         */
        @RequestUrl(value = "/tiktok/connection/v1/common/v1")
        ApiCall<ZeroRatingConnectResponse> requestConnectCommon(@Query(value = "mcc_mnc") String hashedMccMnc, @Query(value = "tt_encrypted_msisdn") String ttEncryptedMsisdn);
    }

    public interface FrequencyUploadApi {
        /**
         * The int parameter named count is sent under the action_type key.
         */
        @RequestUrl(value = "/tiktok/connection/v1/common_upload/v1")
        ApiCall<ZeroRatingFrequencyUploadResponse> frequencyUpload(@Query(value = "mcc_mnc") String hashedMccMnc, @Query(value = "tt_encrypted_msisdn") String ttEncryptedMsisdn, @Query(value = "action_type") int count, @Query(value = "entrance_id") int entrance_id, @Query(value = "entrance_type") int entrance_type, @Query(value = "entrance_name") String entrance_name);
    }

    /**
     * Each of these four values is created lazily from the table entry with the number shown in
     * its name.
     */
    public static final LazyFactoryValue ENDPOINT_282 = LazyFactory.create(IndexedLazyValueTable.getEntry(282));
    public static final LazyFactoryValue ENDPOINT_281 = LazyFactory.create(IndexedLazyValueTable.getEntry(281));
    public static final LazyFactoryValue ENDPOINT_284 = LazyFactory.create(IndexedLazyValueTable.getEntry(284));
    public static final LazyFactoryValue ENDPOINT_283 = LazyFactory.create(IndexedLazyValueTable.getEntry(283));

    /** The MSISDN fetch endpoint, built once on first use against the app's API host. */
    public static final LazyFactoryValue FETCH_MSISDN_API = LazyFactory.create(
            () -> com.bytedance.ies.ugc.aweme.network.RetrofitFactory.getInstance().createBuilder(app.feed.ApiConfig.apiHost).build().create(FetchMsisdnApi.class));

    /** The connection store endpoint, built once on first use against the app's API host. */
    public static final LazyFactoryValue CONNECT_STORE_API = LazyFactory.create(
            () -> com.bytedance.ies.ugc.aweme.network.RetrofitFactory.getInstance().createBuilder(app.feed.ApiConfig.apiHost).build().create(ConnectStoreApi.class));

    /** The entrance action upload endpoint, built once on first use against the app's API host. */
    public static final LazyFactoryValue FREQUENCY_UPLOAD_API = LazyFactory.create(
            () -> com.bytedance.ies.ugc.aweme.network.RetrofitFactory.getInstance().createBuilder(app.feed.ApiConfig.apiHost).build().create(FrequencyUploadApi.class));
}
