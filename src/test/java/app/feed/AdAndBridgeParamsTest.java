package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.android.base.runtime.depend.INetworkDepend;
import com.bytedance.ies.xbridge.model.params.XUploadImageMethodParamModel;
import com.bytedance.ttnet.utils.RetrofitUtils;

import common.StreamResult;

import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The parameters an ad's landing page opens with, and what a hybrid page asks the bridge for: app info,
 * requests that its monitor sees, its language file, a music pre-download's path, form posts and signed
 * requests, and the headers of an image upload; and the load timings a hybrid page reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAndBridgeParamsTest {
    @Test
    public void landingPageParamsCarryTheUrlAndLogExtraEachInItsPlace() {
        AdWebParamsBuilder builder = new AdWebParamsBuilder().withUrl("https://landing.example/page");
        builder.position = "{\"ad_id\":1}";
        AdWebParams params = builder.build();
        assertEquals("https://landing.example/page", params.url);
        assertEquals("{\"ad_id\":1}", params.logExtra);
    }

    @Test
    public void appInfoAnswersWithTheCollectedInfo() throws Exception {
        BridgeResult result = new AppInfoBuilder().appInfo(new BridgeContext(RuntimeEnvironment.getApplication()), "protected");
        JSONObject json = result.toJsonObject();
        assertEquals(1, json.getInt("code"));
        assertEquals("android", json.getJSONObject("data").getString("device_platform"));
    }

    @Test
    public void finishedAndFailedRequestsReachTheMonitor() {
        List<Object> reported = new ArrayList<>();
        RequestMonitor monitor = new RequestMonitor() {
            @Override
            public void reportRequest(long startTime, long endTime, String url, String traceId, RequestInfo record) {
                reported.add(url);
            }

            @Override
            public void reportError(long startTime, long endTime, String url, String traceId, RequestInfo record, Throwable throwable) {
                reported.add(throwable);
            }
        };
        JsRequestHandler handler = new JsRequestHandler(null, result -> { }, monitor);
        handler.path = "https://example.com/api";
        SocketTimeoutException timeout = new SocketTimeoutException("timeout");
        handler.handleError(timeout);
        handler.error = null;
        handler.dispatchResponse(new LinkedHashMap<String, Object>());
        assertEquals(2, reported.size());
        assertEquals(timeout, reported.get(0));
        assertTrue(((String) reported.get(1)).startsWith("https://example.com/api"));
    }

    @Test
    public void i18nRequestWithAPrefetchedEntryIsAnswered() {
        TemplateLoader loader = new TemplateLoader(RuntimeEnvironment.getApplication(), new GeckoLoaderConfigSource(
                new GeckoRequestConfig("host", null, Collections.emptyMap())));
        ContainerSession session = new ContainerSession();
        session.put(ContainerHost.class, loader);
        session.put(ResourceGroup.class, new ResourceGroup());
        List<FetchResult<String>> results = new ArrayList<>();
        new LynxI18nProvider(loader, session).request(new FetchRequest<>("k", "a__b__c", new Bundle()), results::add);
        assertEquals(1, results.size());
    }

    @Test
    public void musicPreDownloadAnswersWithTheMusicFilePath() throws Exception {
        ABTestLocalStore.instance.put("music_detail_pre_download", 1);
        List<Map<String, Object>> answers = new ArrayList<>();
        new MusicDetailPreDownloadMethod().handle(new JsonObjectReader(new JSONObject()
                .put("key_download_uri", "https://music.example/a.mp3")
                .put("key_download_music_id", "6801")
                .put("key_enter_from", "music_detail")), answers::add, null);
        Map<String, Object> data = (Map<String, Object>) answers.get(0).get("data");
        assertEquals(MusicPathUtils.getMusicPath("6801"), data.get("local_path"));
    }

    @Test
    public void formPostSendsArrayElementsAsIndexedFields() throws Exception {
        JSONObject body = new JSONObject("{\"tags\":[\"a\",\"b\"],\"items\":[{\"id\":1},{\"id\":2}]}");
        ApiCall<String> call = PostRequestSender.INSTANCE.postRequest("https://example.com/api/post", body,
                "application/x-www-form-urlencoded", null);
        Map<String, String> fields = ((FormRequestBody) call.request().body).fields;
        assertEquals("a", fields.get("tags[0]"));
        assertEquals("b", fields.get("tags[1]"));
        assertEquals("1", fields.get("items[0][id]"));
        assertEquals("2", fields.get("items[1][id]"));
    }

    @Test
    public void signedRequestGoesOutWithItsUrlHeadersAndMethodAndReportsTheResponse() {
        HttpMethod[] sentMethod = new HttpMethod[1];
        DependNetworkRequest[] sent = new DependNetworkRequest[1];
        DependNetworkRequest.dependProvider.networkDepend = new INetworkDepend() {
            @Override
            public NetworkResponse requestForString(HttpMethod method, DependNetworkRequest request) {
                sentMethod[0] = method;
                sent[0] = request;
                return new NetworkResponse(200, Collections.singletonMap("k", "v"), "OK", "{}");
            }

            @Override
            public StreamResult requestForStream(HttpMethod method, DependNetworkRequest request) {
                return null;
            }
        };
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url = "https://example.com/log";
            builder.method = "POST";
            builder.headers = new LinkedHashMap<>();
            builder.headers.put("x-a", Collections.singletonList("1"));
            builder.headers.put("x-empty", Collections.emptyList());
            RequestResult result = new SignedRequestInterceptor().execute(builder.build(), 10000, true);
            assertEquals(HttpMethod.POST, sentMethod[0]);
            assertEquals("https://example.com/log", sent[0].url);
            assertEquals("1", sent[0].headers.get("x-a"));
            assertFalse(sent[0].headers.containsKey("x-empty"));
            assertNull(result.error);
            assertEquals(200, result.code);
            assertEquals("OK", result.message);
            assertEquals(Collections.singletonList("v"), result.headers.get("k"));
        } finally {
            DependNetworkRequest.dependProvider.networkDepend = null;
        }
    }

    @Test
    public void loadTimingsCarryTheFetchStartAndTheLanguagePackRequest() {
        SparkContext context = new SparkContext();
        TimingRecord record = new TimingRecord();
        // Stamped by LynxFetchHandler when the template fetch starts, and by LynxTemplateResultListener
        // once the language pack is requested.
        record.request = 1_700_000_001_000L;
        record.sizeMs = 1_700_000_003_000L;
        context.put(TimingRecord.class, record);
        SparkLoadTimingTracker tracker = new SparkLoadTimingTracker();
        tracker.setSparkContext(context);

        tracker.onData(new byte[0], "");

        assertEquals(1_700_000_003_000L, context.params.get("language_load_start"));
        assertEquals("1700000001000", ((Map<?, ?>) context.params.get("queryItems")).get("load_start_time"));
    }

    /** The headers a page gives the uploadImage bridge go out with the upload, beside its multipart Content-Type. */
    @Test
    public void imageUploadCarriesTheCallersHeaders() throws Exception {
        Map<String, String> sent = new ConcurrentHashMap<>();
        RetrofitUtils.addInterceptor((Interceptor) chain -> {
            RequestHolder request = chain.request();
            if (request.url != null && request.url.contains("upload.test")) {
                for (HttpHeader h : request.headers) {
                    sent.put(h.name, h.value);
                }
                return null;
            }
            return chain.proceed(request);
        });
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        XUploadImageMethodParamModel param = new XUploadImageMethodParamModel("https://upload.test/image/upload", file.getPath());
        param.header = new JsonObjectReader(new JSONObject("{\"x-tt-token\":\"abc\"}"));
        CountDownLatch done = new CountDownLatch(1);
        UploadImageBridge.uploadImage(param, new UploadImageCallback() {
            @Override
            public void onSuccess(UploadImageResult result, String message) {
                done.countDown();
            }

            @Override
            public void onFailure(String error) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("abc", sent.get("x-tt-token"));
        assertTrue(sent.get("Content-Type").startsWith("multipart/form-data; boundary="));
    }
}
