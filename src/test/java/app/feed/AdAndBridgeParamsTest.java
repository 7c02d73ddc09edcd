package app.feed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parameters an ad's landing page opens with, and the app info a hybrid page asks the bridge for. */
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
}
