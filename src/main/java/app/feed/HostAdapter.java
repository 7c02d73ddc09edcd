/*
 * Implements PassportHost on top of an ApplicationHost. Context and app id come from the host,
 * requests go through NetService, JSON events go to AppEnv's event sink, and login state is read
 * from LoginStateHolder.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ShowDialogActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Adapter that implements the PassportHost interface
 * by delegating to the actual ApplicationHost.
 */
public final class HostAdapter implements PassportHost {

    public ApplicationHost host;

    public HostAdapter(ApplicationHost target) {
        host = target;
    }

    @Override
    public final Context getContext() {
        return host.getContext();
    }

    @Override
    public final void trackEvent(String eventName, String message) {
        // Despite the name, this opens ShowDialogActivity with the event name as the dialog title
        // and the message as its body.
        Context context = host.getContext();
        Intent intent = new Intent(context, ShowDialogActivity.class);
        // NEW_TASK is needed because the host context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("event", "event_dialog");
        intent.putExtra("title", eventName);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    public final void sendRequest(String url, Map<String, String> params, Map<String, String> headers,
                                  boolean decode, ApiCallback callback) {
        // The callback is wrapped in an ApiResponseForwarder before reaching the network layer.
        NetService.getInstance().sendRequest(url, params, headers, decode, new ApiResponseForwarder(callback));
    }

    @Override
    public final void trackJsonEvent(String eventName, JSONObject jsonData) {
        // With no sink set, the event is dropped without error.
        if (AppEnv.instance.getEventSink() != null) {
            AppEnv.instance.getEventSink().sendEventV3(eventName, jsonData);
        }
    }

    @Override
    public final boolean isLoggedIn() {
        // The login state is read each time from the holder for the host's context.
        return LoginStateHolder.get(getContext()).isLoggedIn();
    }

    @Override
    public final String getAppId() {
        return host.getAppId();
    }
}
