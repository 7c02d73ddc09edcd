/*
 * Bridge method that opens a full-screen dialog on the current activity, showing a page URL built
 * from a page type and a query suffix. The type is upper-cased and looked up with
 * LynxUrlPageType.valueOf. An unknown name throws IllegalArgumentException, which the catch turns
 * into code -1 with the exception message.
 */
package app.feed;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class OpenFullScreenDialogMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.openFullScreenDialog";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        try {
            String type = ParamUtils.getString(data, "type", "");
            String query = ParamUtils.getString(data, "query", "");

            // An empty type answers -2 before any lookup.
            if (type.length() == 0) {
                sendResponse(callback, -2, "no param: type", new LinkedHashMap());
                return;
            }

            LynxUrlPageType value = LynxUrlPageType.valueOf(type.toUpperCase(Locale.ROOT));
            // Plain concatenation appends the query unchanged, for example a resolved base
            // followed by "?id=5".
            String lynxUrl = LynxUrlResolver.INSTANCE.resolveUrl(value) + query;
            Activity activity = ActivityTracker.instance.getCurrentActivity();

            // With no current activity the reply is -3 and no dialog is built.
            if (activity == null) {
                sendResponse(callback, -3, "activity has destroyed", new LinkedHashMap());
                return;
            }

            if (activity != null) {
                activity.getResources().getDisplayMetrics();
            }

            new CloseableDialog(activity, new PathHolder(lynxUrl)).show();

            sendResult(callback, new LinkedHashMap(), "");
        } catch (Exception e) {
            sendResponse(callback, -1, String.valueOf(e.getMessage()), new LinkedHashMap());
        }
    }
}
