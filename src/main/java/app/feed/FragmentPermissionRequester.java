/*
 * Requests permissions by attaching a fragment tagged "permissions" that carries the permission
 * names and the result listener. While such a fragment is attached, later requests add nothing,
 * yet request returns true in both cases.
 */
package app.feed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

public final class FragmentPermissionRequester implements PermissionRequestStrategy {
    @Override
    public final boolean request(Activity activity, String[] strArr, PermissionResultListener resultListener) {
        if (activity.getFragmentManager().findFragmentByTag("permissions") == null) {
            PermissionFragment permissionFragment = new PermissionFragment();
            Bundle bundle = new Bundle();

            bundle.putStringArray("permissions", strArr);
            permissionFragment.setArguments(bundle);
            permissionFragment.resultCallback = resultListener;

            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction()
                    .add(permissionFragment, "permissions")
                    .commitAllowingStateLoss();

            // Runs the pending commit at once, so the fragment is attached before request returns
            // rather than on a later pass of the main loop.
            fm.executePendingTransactions();
        }

        return true;
    }
}
