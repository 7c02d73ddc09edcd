/*
 * Wraps a lazily created Lynx view and dispatches page events to it. loadUri reports a missing uri
 * to the listener. Otherwise it notifies the listener and hands off to onOpen, which extracts the
 * surl parameter and queues work with the parsed value on the default executor. onEvent packs an
 * event's params together with containerID, protocolVersion 1.0 and code 1 into a one-map array,
 * and sends it as a global event named after the event. The view, container label and monitor are
 * each built on first access.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.content.Context;
import android.net.Uri;

import com.lynx.react.bridge.JavaOnlyArray;

import org.json.JSONObject;

public class LynxView implements LabelledEventListener {
    public UriOpenListener listener;
    public String surl;
    public Uri uri;
    public LynxBridgeMethodRegistry reporter;
    public final Context context;
    /**
     * The view and the monitor come from LazyInitializer instances bound to this object, and the
     * label comes from StringTable.
     */
    public final LazyFactoryValue lynxViewLazy;
    public final LazyFactoryValue containerIdLazy;
    public final LazyFactoryValue monitorLazy;

    public LynxView(Context context2) {
        this.context = context2;
        this.lynxViewLazy = LazyFactory.lazy(new LazyInitializer(this, 389));
        this.containerIdLazy = LazyFactory.lazy(StringTable.get(516));
        this.monitorLazy = LazyFactory.lazy(new LazyInitializer(this, 390));
    }

    private final void onOpen(Uri uri2) {
        // The surl is read from the field, not from the uri argument. When the extracted value is
        // null or empty, the listener gets onOpenWithTag and nothing loads.
        String surlParam = BulletUrlConfig.getSurlParam(this.surl);
        if (surlParam == null || surlParam.length() == 0) {
            UriOpenListener openListener = this.listener;
            if (openListener != null) {
                openListener.onOpenWithTag(uri2, "surlFromUri == null");
            }
            return;
        }
        Uri parse = Uri.parse(surlParam);
        TaskExecutor.call(new ACallableS2S0200000_1(this, parse, 29), ThreadPools.defaultExecutor(), null);
    }

    /**
     * Static entry point that needs uri set beforehand. A null uri is reported to the listener as
     * Uri.EMPTY with a tag instead of being thrown.
     */
    public static final void loadUri(LynxView view) {
        Uri uri2 = view.uri;
        if (uri2 == null) {
            UriOpenListener openListener = view.listener;
            if (openListener != null) {
                openListener.onOpenWithTag(Uri.EMPTY, "SimpleLynxView load empty uri");
            }
            return;
        }
        UriOpenListener openListener = view.listener;
        if (openListener != null) {
            openListener.onOpen(uri2);
        }
        view.onOpen(uri2);
    }

    @Override
    public final String getLabel() {
        return (String) this.containerIdLazy.getValue();
    }

    public final LynxViewRef getLynxView() {
        return (LynxViewRef) this.lynxViewLazy.getValue();
    }

    public final PageLoadListener getMonitor() {
        return (PageLoadListener) this.monitorLazy.getValue();
    }

    public void onEvent(AdPageEvent adEvent2) {
        try {
            // With null params, put with a null value leaves the data key out of the payload
            // instead of storing JSON null.
            JSONObject jSONObject = adEvent2.getParams() != null ? new JSONObject(adEvent2.getParams()) : null;
            JavaOnlyArray javaOnlyArray = new JavaOnlyArray();
            JSONObject payload = new JSONObject();
            payload.put("data", jSONObject);
            payload.put("containerID", getLabel());
            payload.put("protocolVersion", "1.0");
            payload.put("code", 1);
            javaOnlyArray.pushMap(JavaOnlyMapConverter.INSTANCE.convert(payload));
            LynxViewRef lynxView = getLynxView();
            // The payload is built even when the lazy view is null. In that case it is simply not
            // sent.
            if (lynxView != null) {
                lynxView.sendGlobalEvent(adEvent2.getName(), javaOnlyArray);
            }
        } catch (Throwable th) {
            // Failures such as JSONException reach the caller unwrapped, with their original type.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
