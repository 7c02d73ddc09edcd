/*
 * Holds a response code (-1 by default), a JSON body and an error.
 */
package app.feed;

import org.json.JSONObject;

public final class ResponseResult {
   public int code = -1;
   public JSONObject json;
   public Exception error;
}
