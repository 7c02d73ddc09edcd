package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The parameters an ad's landing page opens with, and what a hybrid page asks the bridge for: app info,
 * requests that its monitor sees, and its language file.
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
}
