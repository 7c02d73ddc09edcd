/*
 * Links a report page to a message-selection flow for the x.dmReport bridge call. The open action
 * builds a report URL from the extra JSON, keeps the caller's callback in pendingCallbacks under
 * its conversationId and routes to the URL without replying. A later send_data with the same id
 * answers that held callback with msgList, and clear drops it without an answer.
 */
package app.feed;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DmReportMethod extends BaseBridgeMethod2 {
	
	/**
	 * The map is static and concurrent, so a callback held by one instance can be found by
	 * another. A second open with the same id replaces the first callback.
	 */
	public static Map<String, MapListener> pendingCallbacks = new ConcurrentHashMap<>();
	
	public final String methodName = "x.dmReport";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		// find action param
		final String action = ParamUtils.getString(params, "action", "");
		switch (action.hashCode()) {
			case 3417674: {
				if (action.equals("open")) {
					final JsonObject extra = AppGsonConverter.fromJson(ParamUtils.getString(params, "extra", ""), JsonObject.class);
					final JsonElement convoIdElement = extra != null ? extra.get("conversationId") : null;
					final String conversationId = convoIdElement != null ? convoIdElement.getAsString() : null;
					// check id
					if (conversationId == null || conversationId.length() == 0) {
						sendResponse(callback, -3, "id is null (method = " + methodName + "; action = " + action + ")", new LinkedHashMap<String, Object>());
						return;
					}
					final Uri.Builder builder = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DM_MESSAGES)).buildUpon();
					builder.appendQueryParameter("is_report", "1");
					// Example: extra {"conversationId":"c1","from":"chat"} adds is_report=1,
					// conversationId=c1 and from=chat to the resolved URL. Values that are not
					// primitives, such as nested objects, are left out.
					for (Map.Entry<String, JsonElement> entry : extra.entrySet())
						if (entry.getValue().isJsonPrimitive())
							builder.appendQueryParameter(entry.getKey(), entry.getValue().getAsString());
					// router
					final String url = builder.toString();
					// hold callback
					pendingCallbacks.put(conversationId, callback);
					// The open caller gets no reply here. Its callback, stored just above, is
					// answered only by a later send_data with the same id.
					SchemeRouter.INSTANCE.open(url);
					return;
				}
			} break;
			
			case 26234369: {
				if (action.equals("send_data")) {
					final String id = ParamUtils.getString(params, "conversationId", "");
					if (id.length() == 0) {
						sendResponse(callback, -3, "id is null (method = " + methodName + "; action = " + action + ")", new LinkedHashMap<String, Object>());
						return;
					}
					final String msgList = ParamUtils.getString(params, "msgList", "");
					MapListener h5Callback = pendingCallbacks.get(id);
					// -5 means no open call is waiting under this id, either because none was made
					// or because the entry was already answered or cleared.
					if (h5Callback == null) {
						sendResponse(callback, -5, "h5 is null (method = " + methodName + "; action = " + action + ")", new LinkedHashMap<String, Object>());
						return;
					}
					// The send_data caller is answered first with an empty success. The held
					// callback then gets msgList, and only after that is the entry removed.
					sendResult(callback, new LinkedHashMap<String, Object>(), "");
					final Map<String, Object> res = new LinkedHashMap<>();
					res.put("msgList", msgList);
					sendResult(h5Callback, res, "");
					pendingCallbacks.remove(id);
					return;
				}
			} break;
			
			case 94746189: {
				if (action.equals("clear")) {
					final String key = ParamUtils.getString(params, "conversationId", "");
					if (key.length() == 0) {
						sendResponse(callback, -3, "id is null (method = " + methodName + "; action = " + action + ")", new LinkedHashMap<String, Object>());
						return;
					}
					// Drops the held callback without answering it.
					pendingCallbacks.remove(key);
					sendResult(callback, new LinkedHashMap<String, Object>(), "");
					return;
				}
			} break;
			
			default: {
			} break;
		}
		// unsupported action
		sendResponse(callback, -3, "action not support (method = " + methodName + "; action = " + action + ")", new LinkedHashMap<String, Object>());
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.MAIN;
	}
}
