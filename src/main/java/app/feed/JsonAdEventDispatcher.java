/*
 * Routes a named JSON event. When is_ad_event is 1, it builds an ad log event from the tag, value,
 * log_extra and group_id fields, adds every JSON field as a parameter and the parsed ad_extra_data
 * as extras, then sends it. Any other event goes straight to AppLogEventTracker.logEventV3.
 */
package app.feed;

import java.util.Map;

import org.json.JSONObject;

public final class JsonAdEventDispatcher implements EventHandler {
    public static final JsonAdEventDispatcher INSTANCE = new JsonAdEventDispatcher();

    @Override
    public final void handle(String str, JSONObject jSONObject) {
        if (jSONObject.optInt("is_ad_event") == 1) {
            String optString = jSONObject.optString("tag");
            String optString2 = jSONObject.optString("value");
            // Absent log_extra and group_id become null, whereas missing tag and value become
            // empty strings through optString.
            String optString3 = jSONObject.has("log_extra") ? jSONObject.optString("log_extra") : null;
            String optString4 = jSONObject.has("group_id") ? jSONObject.optString("group_id") : null;
            Map map = null;
            try {
                // A missing or unparsable ad_extra_data leaves the extras map null.
                map = (Map) AppGsonConverter.getInstance().fromJson(jSONObject.optString("ad_extra_data"), new MapTypeToken().getType());
            } catch (Exception unused) {
            }
            AdLogEvent create = AdLogEventFactory.create(optString, str, optString2, optString3, optString4);
            create.addAllParams(JsonToMapUtils.INSTANCE.toMap(jSONObject));
            create.addAllAdExtra(map);
            create.send();
            return;
        }
        AppLogEventTracker.logEventV3(str, jSONObject);
    }
}
