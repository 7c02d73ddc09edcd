package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;

/**
 * Bridge method x.shareText: hands the given text to the system share sheet.
 */
public final class ShareTextMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        String text = ParamUtils.getString(params, "text", "");
        Activity activity = ActivityResolver.getActivity(bridgeHost == null ? null : bridgeHost.getValue(Context.class));
        if (activity == null) {
            BaseBridgeMethod2.sendResponse(callback, 0, "Activity is null", new LinkedHashMap<>());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
        BaseBridgeMethod2.sendResult(callback, new LinkedHashMap<>(), "");
    }

    @Override
    public String getName() {
        return "x.shareText";
    }
}
