package app.feed;

import android.text.TextUtils;

import com.lynx.react.bridge.PiperData;
import com.lynx.tasm.LynxEnv;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * Wraps a Chain. When tagPrefetch is set, it merges the prefetched flag and parameter strings into
 * each JsEvent's extra parameters, and it stamps the event's end time on every call. In onSuccess,
 * an event outside the web runtime that has no PiperData and no raw bytes gets PiperData built
 * from its JSON or string payload before it reaches the delegate. The parameter maps start empty,
 * giving "" strings.
 */
public class PrefetchTaggingLynxCallback implements Chain {
    public boolean tagPrefetch;
    public boolean prefetched;
    public Chain delegate;
    public Map<String, ? extends Object> prefetchParams;
    public Map<String, ? extends Object> actualParams;

    public PrefetchTaggingLynxCallback(Chain chain) {
        this.delegate = chain;
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        this.prefetchParams = emptyMap;
        this.actualParams = emptyMap;
    }

    // Adds the prefetch flag and both parameter sets to the event's extra parameters
    private JsEvent tagEvent(JsEvent jsEvent, boolean z) {
        Map tags = MapUtils.mutableMapOf(new Pair("prefetch", Boolean.valueOf(z)), new Pair("prefetch_params", formatParams(this.prefetchParams)), new Pair("actual_params", formatParams(this.actualParams)));
        if (jsEvent == null) {
            // A null event is replaced by a new LYNX-runtime JsEvent that carries only the tags.
            jsEvent = new JsEvent(BridgeRuntime.LYNX);
        }
        Map<String, Object> map = jsEvent.extraParams;
        if (map != null) {
            // Existing extra parameters override tags with the same key.
            tags.putAll(map);
        }
        jsEvent.extraParams = tags;
        return jsEvent;
    }

    /**
     * Same format as the JSON-bridge variant: one "key=value," per entry, e.g. {a=1} gives "a=1,".
     */
    public static String formatParams(Map<String, ? extends Object> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            sb.append(entry.getKey() + '=' + entry.getValue() + ',');
        }
        return sb.toString();
    }

    @Override // app.feed.Chain
    public void onResult(int i, String str, JsEvent jsEvent) {
        JsEvent result = this.tagPrefetch ? tagEvent(jsEvent, this.prefetched) : jsEvent;
        // The timestamp goes on the passed event; when that is null nothing is stamped, even if
        // tagging created a new event.
        markEndTime(jsEvent);
        this.delegate.onResult(i, str, result);
    }

    @Override // app.feed.Chain
    public void onSuccess(JsEvent jsEvent, String str) {
        JsEvent result = this.tagPrefetch ? tagEvent(jsEvent, this.prefetched) : jsEvent;
        markEndTime(jsEvent);
        // Outside the web runtime, convert the payload into PiperData unless raw bytes are present
        if (jsEvent != null && jsEvent.runtime != BridgeRuntime.WEB && jsEvent.piperData == null) {
            // Non-empty raw bytes are forwarded as they are, with no PiperData built.
            if (!(jsEvent.rawBytes == null || jsEvent.rawBytes.length == 0)) {
                this.delegate.onSuccess(result, str);
                return;
            }
            PiperData piperData = null;
            // JSON payload: when toJsonObject returns null nothing is stored; if the PiperData
            // constructor throws, the trace is printed and null is stored.
            if (jsEvent.isJsonPayload) {
                JSONObject jsonObject = jsEvent.toJsonObject();
                if (jsonObject != null) {
                    try {
                        piperData = new PiperData(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsEvent.piperData = piperData;
                }
            } else {
                String str2 = jsEvent.payload;
                // String payload: text PiperData is built only when the Lynx native library is
                // loaded and the text is non-empty, else an empty PiperData; a payload failing
                // isValid leaves piperData unset.
                if (CharSequenceSearchUtils.INSTANCE.isValid(str2)) {
                    LynxEnv inst = LynxEnv.inst();
                    // lazyInitIfNeeded runs first so the native-library flag read next reflects
                    // any initialisation it performs.
                    inst.lazyInitIfNeeded();
                    if (inst.mIsNativeLibraryLoaded && !TextUtils.isEmpty(str2)) {
                        piperData = new PiperData(str2);
                    } else {
                        piperData = new PiperData();
                    }
                    jsEvent.piperData = piperData;
                }
            }
        }
        // For a non-null event, result is that same object, so the PiperData set above travels
        // with it to the delegate.
        this.delegate.onSuccess(result, str);
    }

    public static void markEndTime(JsEvent jsEvent) {
        TimingInfo timing;
        // A null event or a null timing object is skipped.
        if (jsEvent != null && (timing = jsEvent.getTiming()) != null) {
            timing.endTime = System.currentTimeMillis();
        }
    }
}
