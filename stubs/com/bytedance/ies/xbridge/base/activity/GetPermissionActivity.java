// Stand-in for the outside hybrid page framework: GetPermissionActivity.
package com.bytedance.ies.xbridge.base.activity;

public class GetPermissionActivity extends android.app.Activity {
}
