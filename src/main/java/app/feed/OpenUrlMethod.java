/*
 * Opens a schema for a bridge call, either in a system browser or through the in-app router, and
 * can finish the hosting activity afterwards. Each path ends in a success or a failure callback.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

public final class OpenUrlMethod extends OpenMethodBase {
    @Override
    public <T> T getService(Class<T> service) {
        // Services come from bridgeHost, so with no host every lookup yields null.
        ServiceContainer serviceContainer = bridgeHost;
        if (serviceContainer != null) {
            return serviceContainer.getValue(service);
        }
        return null;
    }

    @Override
    public void handle(OpenSchemaParams openSchemaParams, SimpleResultCallback simpleResultCallback, BridgeRuntime bridgeRuntime) {
        String str = openSchemaParams.schema;
        boolean z = openSchemaParams.replace;
        if (openSchemaParams.useSysBrowser) {
            Context context = getService(Context.class);
            if (!TextUtils.isEmpty(str)) {
                String lowerCase = str.toLowerCase();
                if ((lowerCase.startsWith("http://") || lowerCase.startsWith("https://")) && context != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.addFlags(268435456);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 65536);
                    if (resolveActivity != null) {
                        // Pins the intent to the resolved activity, so startActivity launches that
                        // component directly.
                        intent.setClassName(resolveActivity.activityInfo.packageName, resolveActivity.activityInfo.name);
                        context.startActivity(intent);
                        simpleResultCallback.onSuccess("");
                        return;
                    }
                }
            }
            // Reached alike for an empty schema, a non-http scheme, a missing context or no
            // resolving activity.
            simpleResultCallback.onFailure("open system browser failed");
            return;
        }
        Context context2 = getService(Context.class);
        // A context is required here even though only the replace step uses it.
        if (context2 == null) {
            simpleResultCallback.onFailure("Context not provided in host");
            return;
        }
        try {
            switch (bridgeRuntime) {
                case WEB:
                case LYNX:
                    // For detail links the tracker starts before routing, so its timing covers the
                    // open.
                    if (str != null && str.startsWith("aweme://detail")) {
                        TrackerFactory.getTracker("transition_detail").start();
                    }
                    SchemeRouter.INSTANCE.open(str);
                    break;
                // Other runtimes route nothing, yet they still reach the replace step and success.
                default:
                    break;
            }
            if (z) {
                // A wrapped context is unwrapped first, and it is finished only if it is an
                // Activity; otherwise replace does nothing.
                if (context2 instanceof MutableContextWrapper) {
                    context2 = ((MutableContextWrapper) context2).getBaseContext();
                }
                Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
                if (activity != null) {
                    activity.finish();
                }
            }
            simpleResultCallback.onSuccess("");
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage();
            simpleResultCallback.onFailure(message == null ? "" : message);
        }
    }
}
