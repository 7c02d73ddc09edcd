// Stand-in for the outside JS bridge (xbridge): the transparent activity a bridge call opens to
// ask for runtime permissions; the app's PermissionResultHandler answers for it and finishes it.
package com.bytedance.ies.xbridge.base.activity;

import android.app.Activity;

public class GetPermissionActivity extends Activity {
}
