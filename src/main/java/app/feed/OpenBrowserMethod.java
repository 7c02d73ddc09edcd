package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class OpenBrowserMethod extends BaseBridgeMethod2 {
    // Bridge access level required to call this method
    public final int version = AccessLevelId.PROTECT;

    @Override
    public int getId() {
        return this.version;
    }

    /**
     * Resolves services from bridgeHost and returns null when no host is set, which makes the
     * context below null.
     */
    @Override
    public <T> T getService(Class<T> cls) {
        ServiceContainer bridgeHost = this.bridgeHost;
        if (bridgeHost != null) {
            return bridgeHost.getValue(cls);
        }
        return null;
    }

    @Override
    public String getName() {
        return "openBrowser";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        try {
            String url = ParamUtils.getString(bridgeParams, "url", "");
            String lowerCase = url.toLowerCase();
            if (lowerCase.length() == 0) {
                sendResponse(resultCallback, 0, "url is empty", new LinkedHashMap());
                return;
            }
            Context context2 = getService(Context.class);
            // Non-web urls go straight to the app router
            if (!lowerCase.startsWith("http://") && !lowerCase.startsWith("https://")) {
                // The router branch runs before the context null check, so the router may receive
                // a null context.
                openWithRouter(context2, url, resultCallback);
                return;
            }
            boolean z = ParamUtils.getBoolean(bridgeParams, "use_external_browser", false);
            if (context2 == null) {
                sendResponse(resultCallback, 0, "context is null", new LinkedHashMap());
                return;
            }
            // With use_external_browser, the VIEW intent is resolved first and then pinned to the
            // found activity by package and class name. If nothing resolves, the reply is code 0.
            if (z) {
                Intent addCategory = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456).addCategory("android.intent.category.BROWSABLE");
                ResolveInfo resolveActivity = context2.getPackageManager().resolveActivity(addCategory, 65536);
                if (resolveActivity != null) {
                    addCategory.setClassName(resolveActivity.activityInfo.packageName, resolveActivity.activityInfo.name);
                    context2.startActivity(addCategory);
                    sendResult(resultCallback, new LinkedHashMap(), "open external browser success");
                    return;
                }
                sendResponse(resultCallback, 0, "can't find external browser", new LinkedHashMap());
                return;
            }
            QueryParamUrlBuilder urlBuilder3 = new QueryParamUrlBuilder("sslocal://webview");
            urlBuilder3.addParam("url", url);
            openWithRouter(context2, urlBuilder3.build(), resultCallback);
        } catch (Exception e) {
            // Any exception, for example from starting the activity, is printed and sent as code 0
            // with its message, or with an empty string when it has none.
            e.printStackTrace();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            sendResponse(resultCallback, 0, message, new LinkedHashMap());
        }
    }

    /**
     * If the second flag is set, the router has already opened the url. Otherwise, if the first
     * flag is set, open is called here. With both false, the reply is code 0.
     */
    public static void openWithRouter(Context context, String str, MapListener resultCallback) {
        Pair<Boolean, Boolean> route = AppRouter.INSTANCE.route(context, str);
        if (route.getSecond().booleanValue()) {
            sendResult(resultCallback, new LinkedHashMap(), "router has opened");
        } else if (route.getFirst().booleanValue()) {
            AppRouter.INSTANCE.open(str);
            sendResult(resultCallback, new LinkedHashMap(), "router open success");
        } else {
            sendResponse(resultCallback, 0, "router open error", new LinkedHashMap());
        }
    }
}
