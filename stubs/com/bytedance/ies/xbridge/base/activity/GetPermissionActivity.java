// Stand-in for the outside JS bridge (xbridge): the transparent activity a bridge call opens to
// ask for runtime permissions (the names in the "permissions" extra); it asks through the app's
// power-permissions request (PermissionCallbackHost), and the app's PermissionResultHandler
// answers for it and finishes it.
package com.bytedance.ies.xbridge.base.activity;

import android.app.Activity;
import android.os.Bundle;

import app.feed.PermissionCallbackHost;
import app.feed.PermissionResultHandler;

public class GetPermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        new PermissionCallbackHost(this)
                .withPermissions(permissions != null ? permissions : new String[0])
                .start(new PermissionResultHandler(this));
    }
}
