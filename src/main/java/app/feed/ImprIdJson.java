/*
 * Builds a one-field JSON object; a null id is quoted as the text null.
 */
package app.feed;

import org.json.JSONObject;

public final class ImprIdJson {
    public static String buildImprIdJson(String imprId) {
        return "{ \"impr_id\" : " + JSONObject.quote(String.valueOf(imprId)) + " }";
    }
}
