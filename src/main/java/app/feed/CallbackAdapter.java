package app.feed;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Turns a bridge method's result into the page's response through its MapListener.
 *
 * <p>As a Chain (x.request, XRequestMethod): a success sends code 1 and a result sends its own
 * code, both with the message and the event's data: "httpCode" (the HTTP status), "header",
 * "response" (the body, else the base64 text), "data" (the JSON data) and the event's extra
 * parameters.
 *
 * <p>As a status callback, chosen by index. 4 (x.isMarketplaceEnable, from
 * IdentifyMarketplaceExp.requestStatus): success with "enable" (the status is eligible), "status"
 * and the currency "symbol".
 */
public final class CallbackAdapter implements Chain, Function2<Integer, String, Unit> {
    public final MapListener callback;
    public final int index;

    public CallbackAdapter(MapListener callback) {
        this(callback, -1);
    }

    public CallbackAdapter(MapListener callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    private static Map<String, Object> dataOf(JsEvent event) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (event == null) {
            return data;
        }
        data.put("httpCode", event.statusCode);
        if (event.headers != null) {
            data.put("header", event.headers);
        }
        if (event.body != null) {
            data.put("response", event.body);
        } else if (event.base64Data != null) {
            data.put("response", event.base64Data);
        }
        if (event.data != null) {
            data.put("data", event.data);
        }
        if (event.extraParams != null) {
            data.putAll(event.extraParams);
        }
        return data;
    }

    @Override
    public final void onResult(int code, String message, JsEvent event) {
        BaseBridgeMethod2.sendResponse(this.callback, code, message == null ? "" : message, dataOf(event));
    }

    @Override
    public final void onSuccess(JsEvent event, String message) {
        BaseBridgeMethod2.sendResult(this.callback, dataOf(event), message == null ? "" : message);
    }

    @Override
    public final Unit invoke(Integer status, String symbol) {
        switch (this.index) {
            case 4: {
                int value = status == null ? -1 : status;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("enable", IdentifyMarketplaceExp.isEligible(value));
                data.put("status", value);
                data.put("symbol", symbol == null ? "" : symbol);
                BaseBridgeMethod2.sendResult(this.callback, data, "");
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
