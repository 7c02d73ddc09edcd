package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ies.powerpermissions.FakeActivity;

import java.util.Arrays;
import java.util.UUID;

/**
 * A request of the power-permissions path: the context the permissions are checked in and the
 * callback that gets the results. start files the request's action (PermissionRequestAction) in
 * FragmentCallbackRegistry under a new key and opens FakeActivity with that key
 * ("power_permission_request_key"); there the action adds the headless RequestFragment that asks
 * the system and reports to the callback.
 */
public class PermissionCallbackHost implements PermissionBuilder {
    public Context context;
    public PermissionResultCallback callback;
    private String[] permissions = new String[0];

    public PermissionCallbackHost(Context context) {
        this.context = context;
    }

    @Override
    public PermissionBuilder withPermissions(String... names) {
        permissions = names;
        return this;
    }

    @Override
    public void start(PermissionResultCallback callback) {
        this.callback = callback;
        String key = UUID.randomUUID().toString();
        FragmentCallbackRegistry.callbacks.put(key,
                new PermissionRequestAction(this, new RequestContext(Arrays.asList(permissions), null), permissions));
        Intent intent = new Intent(context, FakeActivity.class).putExtra("power_permission_request_key", key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
