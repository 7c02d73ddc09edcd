/*
 * Headless fragment that asks for the permissions named in its arguments when created, passes the
 * result to resultCallback, then removes itself; between onStart and onStop it marks the
 * activity's "permission_dialog" as showing.
 */
package app.feed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public final class PermissionFragment extends Fragment {
    public PermissionResultListener resultCallback;

    public PermissionFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();

        // The arguments bundle must hold a "permissions" string array before the fragment is
        // added.
        String[] perms = args.getStringArray("permissions");
        this.requestPermissions(perms, 1);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultListener listener = this.resultCallback;
        // With no callback set the result is dropped, but the fragment still removes itself.
        if(listener != null) {
            listener.onResult(permissions, grantResults);
        }

        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        this.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if(activity != null) {
            DialogStateChecker.of(activity).setShowing("permission_dialog", true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Activity activity = this.getActivity();
        if(activity != null) {
            DialogStateChecker.of(activity).setShowing("permission_dialog", false);
        }
    }
}
