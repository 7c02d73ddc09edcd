package app.feed;

import com.bytedance.ies.powerpermissions.FakeActivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks the system for the permissions of one request, then reports one
 * result a permission to the callback and the outcome to the request's listener, and removes
 * itself.
 */
public class RequestFragment extends Fragment {
    private static final int REQUEST_CODE = 1;

    public PermissionResultCallback callback;
    public RequestContext context;
    /** The request asked for once the fragment is created. */
    public RequestContext request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = context;
        new Handler(Looper.getMainLooper()).post(new FragmentRequestRunnable(this));
    }

    /** Asks for the request's permissions; a missing request or an empty list ends at once. */
    public void process(RequestContext request) {
        if (request == null || request.getPermissions().isEmpty()) {
            finish();
            return;
        }
        requestPermissions(request.getPermissions().toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionResult[] results = new PermissionResult[permissions.length];
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            GrantStatus status;
            if (granted) {
                status = GrantStatus.GRANTED;
            } else {
                denied.add(permissions[i]);
                // Denied without the rationale prompt means "don't ask again" was chosen.
                status = shouldShowRequestPermissionRationale(permissions[i])
                        ? GrantStatus.THIS_OPERATION_NOT_PERMITTED : GrantStatus.DENIED_PERMANENT;
            }
            results[i] = new PermissionResult(permissions[i], status);
        }
        if (callback != null) {
            callback.onResult(results);
        }
        PermissionListener listener = request != null ? request.getListener() : null;
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
        finish();
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The power-permissions FakeActivity only hosts the request, so it closes with it.
            if (getActivity() instanceof FakeActivity) {
                getActivity().finish();
            }
        }
    }
}
