/*
 * Parsed response: a status code and the JSON body.
 */
package app.feed;

import org.json.JSONObject;

public final class ParseResult {
    public JSONObject responseJson;
    public int statusCode;
}
